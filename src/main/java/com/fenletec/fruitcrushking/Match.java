package com.fenletec.fruitcrushking;

/**
 * Flood fill over Game_play.gamemat of cells equal to fruit, starting at (r, c), through
 * up/down/left/right neighbours.
 */
public class Match {

	//Variables.....
	public static	int[][] 					vir = new int[Game_play.totalrow][Game_play.totalcol];
	public static   int 						row;
	public static   int 						col;
	public static    int						totalpoint=0;	
	public int      tc=0;
	private boolean									whilebool;
	public static boolean                   sprite;


	//cunstructor....
	Match(){
		this.row=Game_play.totalrow;
		this.col=Game_play.totalcol;
		vir = new int[row][col];
		Game_play.totalpoint1=0;
		sprite=false;
	}
	
	//assign start value...
	private void start() {
		for (int i = 0; i <row; i++) {
			for (int j = 0; j < col; j++) {
				// 99 marks a cell outside the chain; 1 marks a cell in it.
				vir[i][j] = 99;
			}
		}
	}
	
	//sreparte similar image to count....
	
	protected void cheakChain(int fruit,int r, int c) {

		start();
		// The start cell is counted even if its own value differs from fruit.
		vir[r][c] = 1;
		tc = 0;
		int count = 0;
		whilebool = true;

		// Each sweep re-marks every neighbour it finds, so count only grows. The loop stops when a
		// sweep finds no more than the previous one, e.g. 0 on the first sweep for a lone cell.
		while (whilebool) {
			count = 0;
			for (int i = 0; i < row; i++) { 
				for (int j = 0; j < col; j++) {

					if (Game_play.gamemat[i][j] == fruit && vir[i][j] == 1) {
						try {
							if (i - 1 >= 0 && Game_play.gamemat[i - 1][j] == fruit) {
								vir[i - 1][j] = 1;
								count++;
							}
							if (i + 1 <= row-1 && Game_play.gamemat[i + 1][j] == fruit) {  
								vir[i + 1][j] = 1;
								count++;
							}
							if (j - 1 >= 0 && Game_play.gamemat[i][j - 1] == fruit) {
								vir[i][j - 1] = 1;
								count++;
							}
							if (j + 1 <= col-1 && Game_play.gamemat[i][j + 1] == fruit) {
								vir[i][j + 1] = 1;
								count++;
							}
						} catch (Exception e) {
						}
					}
				}
			}
			if (count > 0 && count > tc) {
				whilebool = true;
			} else if (tc == count) {
				whilebool = false; 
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
		// Chains of two or more cells set sprite. It is cleared only in the constructor.
		if(tc > 1){
			sprite=true;
		}
	}
}
