/*
 * Marks, in the static vir grid, the cells of Game_play.gamemat that connect to (r, c) through up,
 * down, left and right neighbours holding the same fruit value. It sets the static sprite flag
 * when more than one cell is marked. Each loop pass rescans the whole grid and spreads marks from
 * marked matching cells. The loop stops when a pass's spread count equals the previous pass's
 * count.
 */
package com.fenletec.fruitcrushking;

public class Matchhint {

	//Variables.....
	public static	int[][] 				vir=new int[Game_play.totalrow][Game_play.totalcol];
	public static   int 					row;
	public static   int 					col;
	public static    int					totalpoint=0;	
	public int      tc=0;
	private boolean							whilebool;
	public static boolean               sprite=false;


	//cunstructor....
	Matchhint(){
		this.row=Game_play.totalrow;
		this.col=Game_play.totalcol;
		// vir is reallocated to the grid size read from Game_play. It holds 99 for unmarked cells
		// and 1 for marked ones.
		vir = new int[row][col];
		Game_play.totalpoint1=0;
	}

	//assign start value...
	void start() {
		for (int i = 0; i <row; i++) {  
			for (int j = 0; j < col; j++) {
				vir[i][j]=99;
			}
		}
	}

	//sreparte similar image to count....

	void cheakChain(int fruit,int r, int c) {

		start();
		// r and c must be inside the grid. The start cell is marked even if it does not hold
		// fruit; in that case it never spreads and the result is a single marked cell.
		vir[r][c] = 1;
		tc=0;
		int count=0;
		whilebool=true;

		while(whilebool==true){

			count=0;

			for(int i = 0; i < row; i++){
				for(int j = 0; j < col; j++){

					// A cell spreads only if it holds fruit and is already marked.
					if(Game_play.gamemat[i][j] == fruit && vir[i][j] == 1){
						try{
							if(i - 1 >= 0 && Game_play.gamemat[i - 1][j] == fruit){ 
								vir[i - 1][j] = 1;  
								count++;
							}
							if(i + 1 <= row-1 && Game_play.gamemat[i + 1][j] == fruit){
								vir[i + 1][j] = 1; 
								count++;
							}
							if(j - 1 >= 0 && Game_play.gamemat[i][j - 1] == fruit){  
								vir[i][j - 1] = 1;
								count++;    
							}
							if(j + 1 <= col-1 && Game_play.gamemat[i][j+1] == fruit){  
								vir[i][j + 1] = 1;
								count++;
							}
						}
						catch(Exception e){
						}
					}
				}
			}
			// count adds up every matching neighbour of every marked matching cell, including
			// cells already marked, so it grows whenever a new cell joins. An unchanged count,
			// including 0 on the first pass, means no cell was added and the fill is complete.
			if(count >0 && count > tc){
				whilebool=true;
			} 
			else if(tc == count){
				whilebool=false;
			}
			tc = count;
		}
		tc=0;

		for(int i = 0; i < row; i++){ 
			for(int j = 0; j < col; j++){
				if(vir[i][j] == 1){
					tc++;
				}
			}
		}

		// tc now counts the marked cells, for example 3 for a run of three. This code only ever
		// sets sprite to true and never clears it.
		if(tc > 1)
		{
			Matchhint.sprite = true;
		}	
	}

}
