/*
 * Runs the board screen of a fruit-clearing game on a SurfaceView. An Engin thread, created
 * whenever the surface appears, draws through onDraw, while onTouchEvent handles input; both pick
 * their helper from static mode flags (menu, islevelplay, play, pause, quit). During play, lifting
 * a finger on a cell asks Match for a chain, empties those cells to the code 99, scores them and
 * starts burst sprites. Each later frame lets fruit fall, closes empty columns toward the left
 * and, once no chain is left anywhere, bursts the leftover fruit and judges win or loss against
 * target. The board matrices and most game state are static fields that other classes can read and
 * set.
 */
package com.fenletec.fruitcrushking;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Random;

/**
 * Also acts as the SurfaceHolder callback for its own surface, so the drawing thread is started
 * and stopped together with that surface.
 */
public class Game_play extends SurfaceView implements SurfaceHolder.Callback {

    Level_in levelWin = new Level_in();
    Canvas can = new Canvas();
    static int newx = 0;
    /**
     * Set by the constructor, and static, so it holds the context of the most recently built view.
     */
    static  Context con;
    /**
     * Added to savescore for the win test against target; restart zeroes it.
     */
    public static int finalscore;
    static int finalscore1;
    /**
     * Kept across levels: restart leaves it alone, and only the wrap from state 91 in gamemat
     * zeroes it.
     */
    static public int savescore;
    /**
     * Level number, starting at 1; gamemat turns 91 back into 1.
     */
    static int stateno = 1;
    /**
     * Board size. The three matrices below are sized from these once, when the class loads, so
     * changing the values later does not resize the arrays.
     */
    static int totalrow = 10;
    static int totalcol = 10;

    /**
     * Touch-down and lift coordinates in pixels; init zeroes all four after every ACTION_UP.
     */
    static int dx = 0;
    static int dy = 0;
    static int ux = 0;
    static int uy = 0;

    /**
     * Score that savescore plus finalscore must reach (equal counts) for a win.
     */
    public static int target = 0;

    /**
     * Read after the win dialog handles a lift; onTouchEvent clears it and moves to the next
     * level.
     */
    static boolean next = false;
    /**
     * True while burst sprites from a clear are running. While it is set, logic skips gravity, the
     * left shift, the chain scan and the leftover countdown. This class only ever sets it to true.
     */
    public static boolean sprite;
    static boolean quit = false;
    static boolean pause = false;
    static boolean menu = false;
    static boolean restart = false;
    static boolean isstonesprite;
    static boolean play = false;
    static boolean win = false;
    static boolean loss = false;
    static boolean islevelplay = false;
    /**
     * How many pixels the combo banner has grown so far; reset to 0 when the banner ends and on
     * restart.
     */
    private int counterplay;
    public static int leftgap ;
    /**
     * When true, every gamesound call in this class is skipped.
     */
    static boolean music;
    static boolean soundbool = false;
    /**
     * Taken from the display metrics in the constructor, not from the surface size.
     */
    public static float screenwidth;
    public static float screenheight;
    Gameplay_matix GameMatrix = new Gameplay_matix();
    Start_page startPage = new Start_page();
    Dialog_out dialogOut = new Dialog_out();
    Levelplay levelPlay = new Levelplay();
    /**
     * Gate for board touches: cleared once a chain has been emptied, and set again by restart.
     */
    public static boolean touchenable;
    Random random = new Random();
    Back_button_click backButton = new Back_button_click();
    /**
     * While true, logic grows a combo banner chosen by totalpoint1 until counterplay passes its
     * limit.
     */
    public static boolean showimage;
    public static SurfaceHolder sh;
    /**
     * Cell codes: 1 to 5 are the five fruit that logic draws, and 99 marks an empty cell.
     */
    public static int[][] gamemat = new int[totalrow][totalcol];
    /**
     * Copy of gamemat taken just before cells are emptied, so the burst code can still read which
     * fruit each cleared cell held.
     */
    public static int[][] tempmat = new int[totalrow][totalcol];
    /**
     * Read only by switchbubble: a 98 under an empty cell keeps that gap from counting as one that
     * needs filling.
     */
    public static int[][] staticmat = new int[totalrow][totalcol];
    /**
     * Row and column of the cell under the lift point.
     */
    static int dr;
    static public int crow;
    static int dcol;
    public static int ccol;
    static boolean menuset = false;
    /**
     * Burst animations, drawn every frame by logic over the board.
     */
    public static ArrayList<SpriteLock> spriteLocks = new ArrayList<SpriteLock>();

    private Rect playrect;
    Engin engine;
    private float top;
    private float left;
    private float burstx;
    private float bursty;
    Rect gamerect;
    /**
     * Frames counted after the board ran out of chains, counted only while no burst runs: at 5 the
     * leftovers burst, and from 10 on win or loss is decided.
     */
    private int lastbrustcount;
    /**
     * Set once the chain scan finds no chain left on a settled board; restart clears it.
     */
    private boolean lastbrust = false;

    private Level_out levelLoss = new Level_out();
    public static float topgap;
    Paint paint = new Paint();
    Paint paint2 = new Paint();
    Draw_score scoreDraw = new Draw_score();
    static int newy;
    /**
     * Flying score labels, drawn every frame after the bursts.
     */
    public static ArrayList<Scorefly> sf = new ArrayList<Scorefly>();
    Matchhint matchHint = new Matchhint();
    /**
     * Raised by one for each cell cleared on a lift. It selects the score multiplier and the combo
     * banner, and it is not reset in this class.
     */
    public static int totalpoint1;

    Position startpos;
    Position middle1;
    Position middle2;
    Position finalpos;
    /**
     * One-shot guard shared by the banner, leftover-burst and win/loss sounds. Once any of them
     * has played, the others stay silent until the banner's end branch or restart resets it.
     */
    private boolean soundsimple;
    /**
     * Set by an accepted ACTION_DOWN, so a lift clears a chain only when it follows a down that
     * the game took.
     */
    private boolean downtouch;


    /**
     * Stores the context, holder and screen size in statics, registers this view for surface
     * callbacks and starts in menu mode. topgap places the board 22% of the way down: on a screen
     * 1920 pixels tall that is 422.4 pixels. leftgap is 0.0208333 of the width, which becomes 22
     * pixels on a screen 1080 wide after the int cast.
     */
    public Game_play(Context context, AttributeSet attrs) {
        super(context, attrs);
        con = context;
        sh = getHolder();
        getHolder().addCallback(this);
        setFocusable(true);
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        screenwidth = d.widthPixels;
        screenheight = d.heightPixels;
        menu = true;
        topgap = (float) (screenheight * .22);
        leftgap = (int) (screenwidth * (0.0208333));
    }

    /**
     * Left empty because the layout depends only on the display size read in the constructor.
     */
    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i22) {
    }

    // creating run thread..
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // A new Engin is built on every surface creation and started at once; startup's unstarted
        // instance, if any, is replaced here.
        engine = new Engin(getHolder(), this);
        engine.setRunning(true);
        engine.start();
    }


    // onDraw..
    @Override
    protected void onDraw(Canvas canvas) {
        // Only one of menu, level select or play draws in a frame, checked in that order, so menu
        // wins if several flags are set.
        super.onDraw(canvas);
        try {
            // menu
            if (menu) {
                startPage.menu(canvas);
            }
            else if (islevelplay) {
                levelPlay.levelplaydraw(canvas);
            }

            //  play
            else if (play) {
                // The flag is cleared first so the reload runs once. It runs before logic, so this
                // same frame already draws the fresh board.
                if (restart) {
                    restart = false;
                    restart();
                }
                logic(canvas);

            }

            // The quit dialog is drawn over whichever screen was just drawn. Any exception in the
            // frame is caught and ignored, so a failing helper silently skips the rest of that
            // frame.
            if (quit) {
                dialogOut.quit(canvas);
            }
        } catch (Exception e) {
        }
    }

    // logic
    public void logic(Canvas c) {

        // Draws one play frame and moves the board one step. The board is drawn from gamemat
        // before gravity runs, so each fall appears a frame later. The win or loss test waits
        // until lastbrustcount reaches 10 with no burst running.
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(screenheight / 12);
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);

        c.drawBitmap(Image_store.gamebg, 0, 0, MainActivity.p);
        scoreDraw.message(c);

        // draw the board

        for (int i = 0; i < totalrow; i++) {

            for (int j = 0; j < totalcol; j++) {
                // Cell (i, j) has its top-left corner at (j*fw, topgap + i*fh); with fw 100, fh
                // 100 and topgap 400, cell (2, 3) sits at (300, 600).
                left = (j * Image_store.fw);
                top = (topgap + (i * Image_store.fh));

                // Codes other than 1 to 5, including the empty 99, draw nothing, so the background
                // shows through.
                if (gamemat[i][j] == 1) {
                    c.drawBitmap(Image_store.anar, left, top, MainActivity.p);
                }
                if (gamemat[i][j] == 2) {
                    c.drawBitmap(Image_store.orange, left, top, MainActivity.p);
                }
                if (gamemat[i][j] == 3) {
                    c.drawBitmap(Image_store.apple, left, top, MainActivity.p);
                }
                if (gamemat[i][j] == 4) {
                    c.drawBitmap(Image_store.guava, left, top, MainActivity.p);
                }
                if (gamemat[i][j] == 5) {
                    c.drawBitmap(Image_store.grapes, left, top, MainActivity.p);
                }
            }
        }

        // let fruit fall into empty cells, then shift to the left
        if (!sprite) {
            // switchlower moves each fruit down at most one row per frame. The left shift runs
            // only once nothing is left to fall, so a column settles fully before empty columns
            // are closed.
            switchlower(c);
            if (!switchbubble()) {
                leftside(c);
            }
        }

        // Bursts are drawn after the board so they appear on top of the fruit.
        for (int p = 0; p < spriteLocks.size(); p++) {
            if (spriteLocks.get(p) != null) {
                spriteLocks.get(p).display(c);
            }
        }

        for (int i = 0; i < sf.size(); i++) {
            if (sf.get(i) != null)
                sf.get(i).paint(c);
        }

        //gamescreen text

        if (showimage) {
            // counterplay grows by w_f(10) each frame until it passes 0.34375 of the width; on a
            // screen 720 wide the limit is 247 after the int cast. With totalpoint1 below 4
            // nothing is drawn, but the counter still runs until it ends.
            if (counterplay <= (int) (screenwidth * (0.34375))) {
                counterplay = (int) (counterplay + Splash_scale.w_f(10));
                // Banner choice: 4 to 5 cleared cells give good, 6 to 7 amazing, 8 to 10 great,
                // and 11 or more excelent.
                if ((totalpoint1 >= 4) && (totalpoint1 <= 5)) {
                    Rect gamecomp = new Rect(0, 0, Image_store.good.getWidth(), Image_store.good.getHeight());
                    // The destination square is centred at (0.5 of width, 0.4 of height), with
                    // each side w_f(10) + counterplay from the centre, so the banner grows as
                    // counterplay rises. The last two banners are centred higher, at 0.3 of
                    // height.
                    Rect des = new Rect((int) (screenwidth * (0.5) - Splash_scale.w_f(10) - counterplay), (int) (screenheight * (0.4) - Splash_scale.w_f(10) - counterplay), (int) (screenwidth * (0.5) + Splash_scale.w_f(10) + counterplay), (int) (screenheight * (0.4) + Splash_scale.w_f(10) + counterplay));
                    c.drawBitmap(Image_store.good, gamecomp, des, MainActivity.p);
                    if (!soundsimple) {
                        if (!soundbool) {
                            gamesound.end(54);
                            gamesound.start(54);
                        }
                        soundsimple = true;
                    }
                } else if ((totalpoint1 >= 6) && (totalpoint1 <= 7)) {
                    Rect gamecomp = new Rect(0, 0, Image_store.amazing.getWidth(), Image_store.amazing.getHeight());
                    Rect des = new Rect((int) (screenwidth * (0.5) - Splash_scale.w_f(10) - counterplay), (int) (screenheight * (0.4) - Splash_scale.w_f(10) - counterplay), (int) (screenwidth * (0.5) + Splash_scale.w_f(10) + counterplay), (int) (screenheight * (0.4) + Splash_scale.w_f(10) + counterplay));
                    c.drawBitmap(Image_store.amazing, gamecomp, des, MainActivity.p);
                    if (!soundsimple) {
                        if (!soundbool) {
                            gamesound.end(55);
                            gamesound.start(55);
                        }
                        soundsimple = true;
                    }
                } else if ((totalpoint1 >= 8) && (totalpoint1 <= 10)) {
                    Rect gamecomp = new Rect(0, 0, Image_store.great.getWidth(), Image_store.great.getHeight());
                    Rect des = new Rect((int) (screenwidth * (0.5) - Splash_scale.w_f(10) - counterplay), (int) (screenheight * (0.3) - Splash_scale.w_f(10) - counterplay), (int) (screenwidth * (0.5) + Splash_scale.w_f(10) + counterplay), (int) (screenheight * (0.3) + Splash_scale.w_f(10) + counterplay));
                    c.drawBitmap(Image_store.great, gamecomp, des, MainActivity.p);
                    if (!soundsimple) {
                        if (!soundbool) {
                            gamesound.end(56);
                            gamesound.start(56);
                        }
                        soundsimple = true;
                    }
                } else if ((totalpoint1 >= 11)) {
                    Rect gamecomp = new Rect(0, 0, Image_store.excelent.getWidth(), Image_store.excelent.getHeight());
                    Rect des = new Rect((int) (screenwidth * (0.5) - Splash_scale.w_f(10) - counterplay), (int) (screenheight * (0.3) - Splash_scale.w_f(10) - counterplay), (int) (screenwidth * (0.5) + Splash_scale.w_f(10) + counterplay), (int) (screenheight * (0.3) + Splash_scale.w_f(10) + counterplay));
                    c.drawBitmap(Image_store.excelent, gamecomp, des, MainActivity.p);
                    if (!soundsimple) {
                        if (!soundbool) {
                            gamesound.end(57);
                            gamesound.start(57);
                        }
                        soundsimple = true;
                    }
                }
            } else {
                // Once the banner has reached full size it stops, and counterplay and soundsimple
                // are reset so the next combo can show and play its sound.
                showimage = false;
                counterplay = 0;
                soundsimple = false;
            }

        }


        // The end-of-round scan runs only when no burst is running and nothing can fall.
        // Matchhint.sprite is cleared first, and cheakChain stops being called for the remaining
        // cells once it turns true.
        if (!sprite) {
            if (!switchbubble()) {
                Matchhint.sprite = false;
                for (int i = 0; i < totalrow; i++) {
                    for (int j = 0; j < totalcol; j++) {
                        if (gamemat[i][j] != 99) {

                            if (!Matchhint.sprite) {
                                matchHint.cheakChain(gamemat[i][j], i, j);
                            }
                        }
                    }
                }
                // No chain anywhere means the round is over; this starts the leftover countdown.
                if (!Matchhint.sprite) {
                    if (!lastbrust) {
                        lastbrust = true;
                    }
                }
            }
        }

        // The count advances only in frames where no burst runs. At exactly 5, every remaining
        // fruit is emptied and turned into a burst.
        if (lastbrust) {
            if(!sprite) {
                lastbrustcount++;
                if (lastbrustcount == 5) {
                    if (!Matchhint.sprite) {
                        for (int i = 0; i < totalrow; i++) {
                            for (int j = 0; j < totalcol; j++) {
                                // The board is copied before emptying, so the burst loop below can
                                // still tell which fruit each cell held.
                                tempmat[i][j] = gamemat[i][j];
                                gamemat[i][j] = 99;
                                // Sound 59 sits inside the cell loop, but the soundsimple guard
                                // means it plays at most once per board clear.
                                if(!soundsimple){
                                    if(!soundbool){
                                        gamesound.end(59);
                                        gamesound.start(59);

                                    }
                                    soundsimple=true;
                                }

                            }
                        }

                        // Only cells that held fruit 1 to 5 in the copy get a burst; cells that
                        // were already empty get none.
                        for (int i = 0; i < totalrow; i++) {
                            for (int j = 0; j < totalcol; j++) {

                                // Each burst starts at its cell's centre, half a cell width in.
                                burstx = ((j * Image_store.fw) + (Image_store.fw / 2.f));
                                bursty = (topgap + (i * Image_store.fw) + (Image_store.fw / 2.f));

                                if (tempmat[i][j] == 1) {
                                    SpriteLock l = new SpriteLock((int) burstx, (int) bursty, 1);
                                    spriteLocks.add(l);
                                } else if (tempmat[i][j] == 2) {
                                    SpriteLock l = new SpriteLock((int) burstx, (int) bursty, 2);
                                    spriteLocks.add(l);
                                } else if (tempmat[i][j] == 3) {
                                    SpriteLock l = new SpriteLock((int) burstx, (int) bursty, 3);
                                    spriteLocks.add(l);
                                } else if (tempmat[i][j] == 4) {
                                    SpriteLock l = new SpriteLock((int) burstx, (int) bursty, 4);
                                    spriteLocks.add(l);
                                } else if (tempmat[i][j] == 5) {
                                    SpriteLock l = new SpriteLock((int) burstx, (int) bursty, 5);
                                    spriteLocks.add(l);
                                }
                            }
                        }
                        // Setting sprite pauses the countdown until the bursts are over.
                        sprite = true;
                    }
                }

            }
        }


        //win cheak
        if (savescore + finalscore >= target && lastbrust && !sprite ) {
                // The result is judged only after at least 10 burst-free frames since the chains
                // ran out; the leftover burst fires at frame 5. A total equal to target counts as
                // a win.
                if(lastbrustcount>=10){
                    win = true;
                }
        } else if (savescore + finalscore < target) {
                // Once win is set, the loss branch cannot also set loss.
                if(!win){
                    if (lastbrust && !sprite) {
                        if(lastbrustcount>=10){
                            loss = true;
                        }
                    }
                }
        }

        // The win or loss dialog is drawn every frame after that, but its sound plays only once
        // because of soundsimple.
        if (win) {
            if(!soundsimple){
                if (!soundbool) {
                    gamesound.end(58);
                    gamesound.start(58);
                }
                soundsimple =true;
            }
            levelWin.win(c);
        } else if (loss) {
            if(!soundsimple){
                if (!soundbool) {
                    gamesound.end(60);
                    gamesound.start(60);
                }
                soundsimple=true;
            }

            levelLoss.loss(c);
        }

        //pause
        else if (pause) {
            // The pause overlay is drawn only when neither win nor loss is set. Alpha 151 of 255
            // darkens the whole screen to about 59% black under the pause menu.
            paint.setColor(Color.BLACK);
            paint.setAlpha(151);
            c.drawRect(0, 0, screenwidth, screenheight, paint);
            backButton.pause(c);
        }

    }


    /**
     * Touches go to the quit dialog, menu, level select, pause menu or board, in that order. The
     * method returns true even after a caught exception, so the view keeps getting the later
     * events of each gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        try{
            // Rebuilt on every event: the full screen width, from topgap down totalrow cell
            // heights.
            playrect = new Rect(0, (int) topgap, (int) screenwidth, (int) ((int) topgap + (totalrow * Image_store.fh)));
            if (quit) {
                dialogOut.click(event);
            } else if (menu) {
                startPage.menuclick(event);
            } else if (islevelplay) {
                levelPlay.levelplaytouch(event);
            } else if (pause) {
                backButton.pauseclik(event);

            }

            else if (play) {
                // Only ACTION_DOWN and ACTION_UP are handled; move events fall through unused.
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:{
                        dx = (int) event.getX();
                        dy = (int) event.getY();
                        if (!win){
                            if(!loss){
                               if(touchenable){
                                   // Pause button
                                   if (dx >= (screenwidth * (0.88)) && dx <= ((screenwidth * (0.99)) + Splash_scale.w_f(50)) && dy >= (screenheight * (0.01)) && dy <= ((screenheight * (0.1)) + Splash_scale.h_f(50))) {
                                       // Pause button area: x from 0.88 of the width to 0.99 of
                                       // the width plus w_f(50), and y from 0.01 to 0.1 of the
                                       // height plus h_f(50). On a 1080 by 1920 screen, x starts
                                       // at 950.4 and y at 19.2.
                                       pause = true;
                                   }
                                   // Cells that Match marked 1 for the previous chain go back to
                                   // 99, so the next cheakChain starts from a cleared mark grid.
                                   for (int i = 0; i < totalrow; i++) {
                                       for (int j = 0; j < totalcol; j++) {
                                           if (Match.vir[i][j] == 1) {
                                               Match.vir[i][j] = 99;
                                           }
                                       }
                                   }
                                   Match.sprite = false;
                                   downtouch = true;
                               }
                            }
                        }
                        break;
                    }

                    case MotionEvent.ACTION_UP: {
                        ux = (int) event.getX();
                        uy = (int) event.getY();
                        if (!win) {
                            if (!loss) {
                                if (!pause) {
                                    if (touchenable) {
                                        if (playrect.contains(ux, uy)) {
                                            // The cell is found by truncating division: with uy
                                            // 700, topgap 400 and fh 100 the row is 3, and with ux
                                            // 250 and fw 100 the column is 2.
                                            dr = (int) ((uy - topgap) / Image_store.fh);
                                            dcol = (int) (ux / Image_store.fw);

                                            if (downtouch) {
                                                // Empty cells start no chain, so a lift on one
                                                // leaves Match.sprite false and nothing is cleared.
                                                if (gamemat[dr][dcol] != 99) {
                                                    Match ck = new Match();
                                                    ck.cheakChain(gamemat[dr][dcol], dr, dcol);
                                                }
                                                if (Match.sprite) {
                                                    for (int i = 0; i < totalrow; i++) {
                                                        for (int j = 0; j < totalcol; j++) {
                                                            // The whole board is copied before marked cells are
                                                            // emptied. startpos ends at the top-left of the last
                                                            // marked cell in row-major order, which is the
                                                            // rightmost marked cell in the lowest marked row.
                                                            tempmat[i][j] = gamemat[i][j];
                                                            if (Match.vir[i][j] == 1) {
                                                                gamemat[i][j] = 99;
                                                                startpos = new Position(j * Image_store.fw, topgap + i * Image_store.fh);
                                                                totalpoint1++;
                                                            }
                                                        }
                                                    }
                                                    // Score table: fewer than 3 cells are worth 10 each;
                                                    // from 3 to 20 cells, n cells score n times 5n, so 6
                                                    // cells give 180 and 10 give 500. Above 20, no score
                                                    // fly is added. Each fly starts at startpos, passes
                                                    // the screen centre and ends at (0.4 of width, 0.1
                                                    // of height).
                                                    if (totalpoint1 < 3) {
                                                        finalscore1 = totalpoint1 * 10;
                                                        middle1 = new Position(screenwidth / 2, screenheight / 2);
                                                        middle2 = new Position(screenwidth / 2, screenheight / 2);
                                                        finalpos = new Position((int) (screenwidth * 0.4), (int) (screenheight * 0.1));
                                                        sf.add(new Scorefly(startpos, middle1, middle2, finalpos, finalscore1));

                                                    } else if (totalpoint1 == 3) {
                                                        finalscore1 = totalpoint1 * 15;
                                                        middle1 = new Position(screenwidth / 2, screenheight / 2);
                                                        middle2 = new Position(screenwidth / 2, screenheight / 2);
                                                        finalpos = new Position((int) (screenwidth * 0.4), (int) (screenheight * 0.1));
                                                        sf.add(new Scorefly(startpos, middle1, middle2, finalpos, finalscore1));

                                                    } else if (totalpoint1 == 4) {
                                                        finalscore1 = totalpoint1 * 20;
                                                        middle1 = new Position(screenwidth / 2, screenheight / 2);
                                                        middle2 = new Position(screenwidth / 2, screenheight / 2);
                                                        finalpos = new Position((int) (screenwidth * 0.4), (int) (screenheight * 0.1));
                                                        sf.add(new Scorefly(startpos, middle1, middle2, finalpos, finalscore1));

                                                    } else if (totalpoint1 == 5) {
                                                        finalscore1 = totalpoint1 * 25;
                                                        middle1 = new Position(screenwidth / 2, screenheight / 2);
                                                        middle2 = new Position(screenwidth / 2, screenheight / 2);
                                                        finalpos = new Position((int) (screenwidth * 0.4), (int) (screenheight * 0.1));
                                                        sf.add(new Scorefly(startpos, middle1, middle2, finalpos, finalscore1));

                                                    } else if (totalpoint1 == 6) {
                                                        finalscore1 = totalpoint1 * 30;
                                                        middle1 = new Position(screenwidth / 2, screenheight / 2);
                                                        middle2 = new Position(screenwidth / 2, screenheight / 2);
                                                        finalpos = new Position((int) (screenwidth * 0.4), (int) (screenheight * 0.1));
                                                        sf.add(new Scorefly(startpos, middle1, middle2, finalpos, finalscore1));
                                                    } else if (totalpoint1 == 7) {
                                                        finalscore1 = totalpoint1 * 35;
                                                        middle1 = new Position(screenwidth / 2, screenheight / 2);
                                                        middle2 = new Position(screenwidth / 2, screenheight / 2);
                                                        finalpos = new Position((int) (screenwidth * 0.4), (int) (screenheight * 0.1));
                                                        sf.add(new Scorefly(startpos, middle1, middle2, finalpos, finalscore1));
                                                    } else if (totalpoint1 == 8) {
                                                        finalscore1 = totalpoint1 * 40;
                                                        middle1 = new Position(screenwidth / 2, screenheight / 2);
                                                        middle2 = new Position(screenwidth / 2, screenheight / 2);
                                                        finalpos = new Position((int) (screenwidth * 0.4), (int) (screenheight * 0.1));
                                                        sf.add(new Scorefly(startpos, middle1, middle2, finalpos, finalscore1));
                                                    } else if (totalpoint1 == 9) {
                                                        finalscore1 = totalpoint1 * 45;
                                                        middle1 = new Position(screenwidth / 2, screenheight / 2);
                                                        middle2 = new Position(screenwidth / 2, screenheight / 2);
                                                        finalpos = new Position((int) (screenwidth * 0.4), (int) (screenheight * 0.1));
                                                        sf.add(new Scorefly(startpos, middle1, middle2, finalpos, finalscore1));

                                                    } else if (totalpoint1 == 10) {
                                                        finalscore1 = totalpoint1 * 50;
                                                        middle1 = new Position(screenwidth / 2, screenheight / 2);
                                                        middle2 = new Position(screenwidth / 2, screenheight / 2);
                                                        finalpos = new Position((int) (screenwidth * 0.4), (int) (screenheight * 0.1));
                                                        sf.add(new Scorefly(startpos, middle1, middle2, finalpos, finalscore1));

                                                    } else if (totalpoint1 == 11) {
                                                        finalscore1 = totalpoint1 * 55;
                                                        middle1 = new Position(screenwidth / 2, screenheight / 2);
                                                        middle2 = new Position(screenwidth / 2, screenheight / 2);
                                                        finalpos = new Position((int) (screenwidth * 0.4), (int) (screenheight * 0.1));
                                                        sf.add(new Scorefly(startpos, middle1, middle2, finalpos, finalscore1));
                                                    } else if (totalpoint1 == 12) {
                                                        finalscore1 = totalpoint1 * 60;
                                                        middle1 = new Position(screenwidth / 2, screenheight / 2);
                                                        middle2 = new Position(screenwidth / 2, screenheight / 2);
                                                        finalpos = new Position((int) (screenwidth * 0.4), (int) (screenheight * 0.1));
                                                        sf.add(new Scorefly(startpos, middle1, middle2, finalpos, finalscore1));

                                                    } else if (totalpoint1 == 13) {
                                                        finalscore1 = totalpoint1 * 65;
                                                        middle1 = new Position(screenwidth / 2, screenheight / 2);
                                                        middle2 = new Position(screenwidth / 2, screenheight / 2);
                                                        finalpos = new Position((int) (screenwidth * 0.4), (int) (screenheight * 0.1));
                                                        sf.add(new Scorefly(startpos, middle1, middle2, finalpos, finalscore1));

                                                    } else if (totalpoint1 == 14) {
                                                        finalscore1 = totalpoint1 * 70;
                                                        middle1 = new Position(screenwidth / 2, screenheight / 2);
                                                        middle2 = new Position(screenwidth / 2, screenheight / 2);
                                                        finalpos = new Position((int) (screenwidth * 0.4), (int) (screenheight * 0.1));
                                                        sf.add(new Scorefly(startpos, middle1, middle2, finalpos, finalscore1));

                                                    } else if (totalpoint1 == 15) {
                                                        finalscore1 = totalpoint1 * 75;
                                                        middle1 = new Position(screenwidth / 2, screenheight / 2);
                                                        middle2 = new Position(screenwidth / 2, screenheight / 2);
                                                        finalpos = new Position((int) (screenwidth * 0.4), (int) (screenheight * 0.1));
                                                        sf.add(new Scorefly(startpos, middle1, middle2, finalpos, finalscore1));
                                                    } else if (totalpoint1 == 16) {
                                                        finalscore1 = totalpoint1 * 80;
                                                        middle1 = new Position(screenwidth / 2, screenheight / 2);
                                                        middle2 = new Position(screenwidth / 2, screenheight / 2);
                                                        finalpos = new Position((int) (screenwidth * 0.4), (int) (screenheight * 0.1));
                                                        sf.add(new Scorefly(startpos, middle1, middle2, finalpos, finalscore1));

                                                    } else if (totalpoint1 == 17) {
                                                        finalscore1 = totalpoint1 * 85;
                                                        middle1 = new Position(screenwidth / 2, screenheight / 2);
                                                        middle2 = new Position(screenwidth / 2, screenheight / 2);
                                                        finalpos = new Position((int) (screenwidth * 0.4), (int) (screenheight * 0.1));
                                                        sf.add(new Scorefly(startpos, middle1, middle2, finalpos, finalscore1));

                                                    } else if (totalpoint1 == 18) {
                                                        finalscore1 = totalpoint1 * 90;
                                                        middle1 = new Position(screenwidth / 2, screenheight / 2);
                                                        middle2 = new Position(screenwidth / 2, screenheight / 2);
                                                        finalpos = new Position((int) (screenwidth * 0.4), (int) (screenheight * 0.1));
                                                        sf.add(new Scorefly(startpos, middle1, middle2, finalpos, finalscore1));


                                                    } else if (totalpoint1 == 19) {
                                                        finalscore1 = totalpoint1 * 95;
                                                        middle1 = new Position(screenwidth / 2, screenheight / 2);
                                                        middle2 = new Position(screenwidth / 2, screenheight / 2);
                                                        finalpos = new Position((int) (screenwidth * 0.4), (int) (screenheight * 0.1));
                                                        sf.add(new Scorefly(startpos, middle1, middle2, finalpos, finalscore1));

                                                    } else if (totalpoint1 == 20) {
                                                        finalscore1 = totalpoint1 * 100;
                                                        middle1 = new Position(screenwidth / 2, screenheight / 2);
                                                        middle2 = new Position(screenwidth / 2, screenheight / 2);
                                                        finalpos = new Position((int) (screenwidth * 0.4), (int) (screenheight * 0.1));
                                                        sf.add(new Scorefly(startpos, middle1, middle2, finalpos, finalscore1));

                                                    }

                                                    // Bursts are made only for the cells just marked,
                                                    // using the fruit held in the copy. Sound 53 is
                                                    // restarted once for each of those cells.
                                                    for (int i = 0; i < totalrow; i++) {
                                                        for (int j = 0; j < totalcol; j++) {
                                                            burstx = ((j * Image_store.fw) + (Image_store.fw / 2.f));
                                                            bursty = (topgap + (i * Image_store.fw) + (Image_store.fw / 2.f));

                                                            if (Match.vir[i][j] == 1) {

                                                                if (tempmat[i][j] == 1) {
                                                                    SpriteLock l = new SpriteLock((int) burstx, (int) bursty, 1);
                                                                    spriteLocks.add(l);
                                                                } else if (tempmat[i][j] == 2) {
                                                                    SpriteLock l = new SpriteLock((int) burstx, (int) bursty, 2);
                                                                    spriteLocks.add(l);
                                                                } else if (tempmat[i][j] == 3) {
                                                                    SpriteLock l = new SpriteLock((int) burstx, (int) bursty, 3);
                                                                    spriteLocks.add(l);
                                                                } else if (tempmat[i][j] == 4) {
                                                                    SpriteLock l = new SpriteLock((int) burstx, (int) bursty, 4);
                                                                    spriteLocks.add(l);
                                                                } else if (tempmat[i][j] == 5) {
                                                                    SpriteLock l = new SpriteLock((int) burstx, (int) bursty, 5);
                                                                    spriteLocks.add(l);
                                                                }



                                                                if(!soundbool){
                                                                    gamesound.end(53);
                                                                    gamesound.start(53);
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // After a clear, board touches stay off until
                                                    // touchenable is set again; restart sets it.
                                                    downtouch =false;
                                                    sprite = true;
                                                    touchenable = false;
                                                }

                                            }

                                        }

                                    }
                                }
                            }
                        }
                        // Win and loss dialogs get the lift point even while board touches are
                        // disabled. A next request from the win dialog loads the following level
                        // at once.
                        if (win) {
                            levelWin.winclick(ux, uy);
                            if (next) {
                                next = false;
                                nextstate();
                            }
                        } else if (loss) {
                            levelLoss.lossclick(ux, uy);
                        }

                        // Runs after every lift, whatever branch was taken, so stale coordinates
                        // never carry into the next gesture.
                        init();
                        break;
                    }
                }
            }
        }catch (Exception e){

        }

        return true;
    }

    // surfaceDestroyed
    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Stops the loop, then waits for the thread to end. The join is retried after each
        // interruption, so this callback does not return while the thread is still alive.
        boolean retry = true;
        engine.setRunning(false);
        while (retry) {
            try {
                engine.join();
                retry = false;
            } catch (InterruptedException e) {
                // we will try it again and again...
            }
        }
    }

    //game mat
    public void gamemat() {

        // Only states 1 to 90 are played: reaching 91 wraps to level 1 and drops the carried
        // score.
        if (stateno == 91) {
            stateno = 1;
            savescore = 0;
        }
        GameMatrix.Levelfunction((short) stateno);
    }


    /**
     * Scans upward from the second-to-last row. It returns true as soon as a fruit sits directly
     * above an empty cell whose staticmat value is not 98.
     */
    private boolean switchbubble() {
        for (int i = totalrow - 2; i > -1; i--) {
            for (int j = 0; j < totalcol; j++) {
                if (gamemat[i][j] != 99) {
                    if (gamemat[i + 1][j] == 99) {
                        if (staticmat[i + 1][j] != 98) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Once switchbubble finds any such gap, every fruit above an empty cell moves down one row,
     * whatever staticmat holds for that cell. Scanning from the bottom moves a whole column down
     * by one step: a fruit moved from row i to i+1 is not visited again, and the row above it can
     * then drop into row i.
     */
    private void switchlower(Canvas c) {

        if (switchbubble()) {
            for (int i = totalrow - 2; i > -1; i--) {
                for (int j = 0; j < totalcol; j++) {
                    if (gamemat[i][j] != 99) {
                        if (gamemat[i + 1][j] == 99) {
                            gamemat[i + 1][j] = gamemat[i][j];
                            gamemat[i][j] = 99;
                        }
                    }
                }
            }
        }


    }

    /**
     * With stateno 90 this reaches 91, and gamemat then wraps it back to 1. The unlocked count in
     * MainActivity rises by one only when the new state is past it.
     */
    public void nextstate() {

        stateno++;

        if (stateno > MainActivity.stateno) {
            MainActivity.stateno++;
        }
        gamemat();
    }

    /**
     * Reloads the current level and resets the round's score, flags, bursts and banner counter.
     * savescore is left alone, so points carried from earlier levels stay.
     */
    private void restart() {
        gamemat();
        finalscore = 0;
        soundsimple = false;
        finalscore1 = 0;
        lastbrust = false;
        spriteLocks.clear();
        lastbrustcount = 0;
        touchenable = true;
        win = false;
        loss = false;
        soundsimple=false;
        counterplay =0;
    }

    // destroy
    public void dest() {
        // Both flags change while holding the holder's monitor, so code that locks on sh sees them
        // change together.
        synchronized (sh) {
            play = false;
            menu = true;
        }
    }

    //shut
    public void shutdown() {
        // Only asks the loop to stop; unlike surfaceDestroyed, it does not wait for the thread to
        // end.
        engine.setRunning(false);
    }

    //start
    public void startup() {
        // Builds the thread but does not start it.
        engine = new Engin(getHolder(), this);
    }

    /**
     * Checks the bottom row only: true if some fruit there has an empty cell directly to its left.
     */
    private boolean left() {
        for (int j = 0; j < totalcol; j++) {
            if (gamemat[totalrow - 1][j] != 99) {
                if (j - 1 > -1) {
                    if (gamemat[totalrow - 1][j - 1] == 99) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * Applied to every row, scanning columns from left to right, so one call moves a gap in a row
     * all the way to the right end. For example, [99, A, B] becomes [A, 99, B] and then [A, B,
     * 99].
     */
    private void leftside(Canvas c) {
        if (left()) {
            for (int i = totalrow - 1; i >= 0; i--) {
                for (int j = 0; j < totalcol; j++) {
                    if (j - 1 > -1) {
                        if (gamemat[i][j - 1] == 99) {
                            gamemat[i][j - 1] = gamemat[i][j];
                            gamemat[i][j] = 99;
                        }
                    }
                }
            }
        }
    }

    /**
     * Zeroes the down and lift coordinates kept from the last gesture.
     */
    private void init() {
        dx = 0;
        dy = 0;
        ux = 0;
        uy = 0;
    }
}
