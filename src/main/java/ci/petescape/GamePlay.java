/*
 * Runs one screen of a block-throwing puzzle, using a 7×14 grid of block image indices copied from
 * Level_Matrix by Level_Chooser. A tap in onTouchEvent goes to select, which removes the tapped
 * block, spends one move and starts a thrown-block arc. Each draw call advances that arc and any
 * exploded pieces listed in Explode's shared lists, then draws the grid, the remaining-move tokens
 * and the SlideObj. Static flags shared with GameCanvas, SlideObj and Explode (isShift, ballthrow,
 * ballthrow1, selected) gate input and the win/lose checks until every animation has settled.
 * check4win sets GameCanvas.winpage once no counted block remains, and the lose branch sets
 * GameCanvas.losepage once the move limit is used.
 */
package ci.petescape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import utility.SoundManager;

public class GamePlay
{
	/**
	 * Set by select and cleared when the throw or the explosion cleanup ends; while true,
	 * onTouchEvent ignores taps.
	 */
	public static boolean selected=false;
	/**
	 * True while the token for the move just spent is falling; draw clears it and resets yp once
	 * the token passes the bottom edge.
	 */
	public static boolean moveone=false;
	Paint paint;	
	static float posx,posy;
	static int velocity=40;
	static int velocity1=39;
	static double angle;
	static double angle1;
	static double angle2=45;
	static double angle3=60;
	public static boolean down=false;
	static float v=10; static float g=9.8f;
	public static boolean isShift=false;////For ball Shift logic
	public static boolean ballthrow=false;////For ball throw logic
	public static boolean ballthrow1=false;////For ball throw logic
	static int rows=7;
    static int col=14;
    /**
     * Each cell holds a GameCanvas.block index. Only values above 0 are drawn or counted by
     * check4win, and select writes -1 into a tapped cell.
     */
    public static int[][] Game_Array=new int[rows][col];
    /**
     * Cells set to -1 here are pieces currently flying, animated through Explode's lists in draw.
     */
    public static int[][] local=new int[rows][col];////For no ball remain logic
    /**
     * Position of the thrown block relative to the grid top, plus the tapped column and row.
     */
    static float fx1,fy1; static int firstcol; static int firstrow;
    static int level;
    public static boolean movetwo=false,movesix=false,movethree=false,movefour=false;
    /**
     * move counts moves spent upward. move1 to move6 count the remaining moves down for each level
     * band, starting at that band's limit (1, 2, 3, 4 or 6).
     */
    static int move=0,move1=1,move2=2,move3=3,move4=4,move6=6;
    /**
     * Size of one grid cell: width split into col columns and height into 8 rows, one more than
     * the grid uses.
     */
    static float BW,BH;
    SlideObj sob;
    static int tempimage,tempimage1;
    static float fx,fy;
    static float vx,vy;
    static float ground_y;
    /**
     * Y of the falling move token. It starts and resets at the token row, 5% down the screen.
     */
    static float yp=GameCanvas.height*0.05f; 
	/**
	 * Needs GameCanvas.width and height already set, since cell size and the SlideObj are sized
	 * from them.
	 */
	public GamePlay()
	{
		BW=GameCanvas.width/col;BH=GameCanvas.height/8f;
		sob=new SlideObj(GameCanvas.width,GameCanvas.height);
		paint=new Paint();	 
		paint.setTextSize(GameCanvas.width/40f);
		paint.setColor(Color.YELLOW);
		paint.setAntiAlias(true);
		paint.setTypeface(GameCanvas.type1);
		paint.setFilterBitmap(true);
	}
	/**
	 * Loads level l into the grid and clears every flying-piece mark. It must run before draw,
	 * because the move band checked in draw and select comes from level.
	 */
	public static void Level_Chooser(int l)
	{
				level=l;
				Level_Matrix.Level(l);
			
			for(int i=0;i<rows;i++)
			{
				for(int j=0;j<col;j++)
				{
					Game_Array[i][j]=Level_Matrix.Level_Array[i][j];
					local[i][j]=0;
				}
			}
	}	
	/**
	 * Draws one frame and also advances the game state, so it must be called once per frame. Per
	 * frame it: drops a spent token, draws the remaining tokens and runs the win/lose checks,
	 * moves and draws exploding pieces and grid blocks, then draws the slide and the thrown block.
	 */
	public void draw(Canvas canvas)
	{
		
		Draw_Block(canvas,0,0,GameCanvas.width,GameCanvas.height,GameCanvas.Bg2,paint);
		
	    // The move just spent drops from its slot at 15 px per frame until it reaches the bottom
	    // edge. Slots sit at 0.70, 0.75, ... of the width, and the slot index equals the remaining
	    // count. Example: move3 going from 3 to 2 drops the token at 0.80.
	    if(moveone && level>0 && level<11)
		{
			if(yp<GameCanvas.height)
			{
				canvas.drawBitmap(GameCanvas.movebtn,GameCanvas.width*0.70f,yp, paint);
				yp+=15;
			}
			if(yp>=GameCanvas.height)
			{
				moveone=false;
				yp=GameCanvas.height*0.05f;
			}
		}
		
		// These tests are chained with else, so the frame that moves yp past the bottom resets it,
		// and the following else-if is skipped.
		if(moveone && level>10 && level<20)
		{
			if(yp<GameCanvas.height && move2==1)
			{
				canvas.drawBitmap(GameCanvas.movebtn,GameCanvas.width*0.75f,yp, paint);
				yp+=15;
			}
			if(yp>=GameCanvas.height)
			{
				moveone=false;
				yp=GameCanvas.height*0.05f;
			}
			
			else if(yp<GameCanvas.height && move2==0 )
			{
				canvas.drawBitmap(GameCanvas.movebtn,GameCanvas.width*0.70f,yp, paint);
				yp+=15;
			}
			if(yp>=GameCanvas.height)
			{
				moveone=false;
				yp=GameCanvas.height*0.05f;
			}
		}
		
		if(moveone && level>19 && level<31)
		{
			if(yp<GameCanvas.height && move3==2)
			{
				canvas.drawBitmap(GameCanvas.movebtn,GameCanvas.width*0.80f,yp, paint);
				yp+=15;
			}
			if(yp>=GameCanvas.height)
			{
				moveone=false;
				yp=GameCanvas.height*0.05f;
			}
			
			else if(yp<GameCanvas.height && move3==1)
			{
				canvas.drawBitmap(GameCanvas.movebtn,GameCanvas.width*0.75f,yp, paint);
				yp+=15;
			}
			if(yp>=GameCanvas.height)
			{
				moveone=false;
				yp=GameCanvas.height*0.05f;
			}
			
			else if(yp<GameCanvas.height && move3==0)
			{
				canvas.drawBitmap(GameCanvas.movebtn,GameCanvas.width*0.70f,yp, paint);
				yp+=15;
			}
			if(yp>=GameCanvas.height)
			{
				moveone=false;
				yp=GameCanvas.height*0.05f;
			}
			
		}
		if(moveone && level>30 && level<39)
		{
			if(yp<GameCanvas.height && move4==3)
			{
				canvas.drawBitmap(GameCanvas.movebtn,GameCanvas.width*0.85f,yp, paint);
				yp+=15;
			}
			if(yp>=GameCanvas.height)
			{
				moveone=false;
				yp=GameCanvas.height*0.05f;
			}
			
			else if(yp<GameCanvas.height && move4==2)
			{
				canvas.drawBitmap(GameCanvas.movebtn,GameCanvas.width*0.80f,yp, paint);
				yp+=15;
			}
			
			if(yp>=GameCanvas.height)
			{
				moveone=false;
				yp=GameCanvas.height*0.05f;
			}
			
			else if(yp<GameCanvas.height && move4==1)
			{
				canvas.drawBitmap(GameCanvas.movebtn,GameCanvas.width*0.75f,yp, paint);
				yp+=15;
			}
			if(yp>=GameCanvas.height)
			{
				moveone=false;
				yp=GameCanvas.height*0.05f;
			}
			
			else if(yp<GameCanvas.height && move4==0)
			{
				canvas.drawBitmap(GameCanvas.movebtn,GameCanvas.width*0.70f,yp, paint);
				yp+=15;
			}
			if(yp>=GameCanvas.height)
			{
				moveone=false;
				yp=GameCanvas.height*0.05f;
			}
		}
		if(moveone && level>38 && level<=40)
		{
			if(yp<GameCanvas.height && move6==5)
			{
				canvas.drawBitmap(GameCanvas.movebtn,GameCanvas.width*0.95f,yp, paint);
				yp+=15;
			}
			if(yp>=GameCanvas.height)
			{
				moveone=false;
				yp=GameCanvas.height*0.05f;
			}
			
			else if(yp<GameCanvas.height && move6==4)	
			{
				canvas.drawBitmap(GameCanvas.movebtn,GameCanvas.width*0.90f,yp, paint);
				yp+=15;
			}
			if(yp>=GameCanvas.height)
			{
				moveone=false;
				yp=GameCanvas.height*0.05f;
			}
			
			else if(yp<GameCanvas.height && move6==3)	
			{
				canvas.drawBitmap(GameCanvas.movebtn,GameCanvas.width*0.85f,yp, paint);
				yp+=15;
			}
			if(yp>=GameCanvas.height)
			{
				moveone=false;
				yp=GameCanvas.height*0.05f;
			}
			
			else if(yp<GameCanvas.height && move6==2)	
			{
				canvas.drawBitmap(GameCanvas.movebtn,GameCanvas.width*0.80f,yp, paint);
				yp+=15;
			}
			if(yp>=GameCanvas.height)
			{
				moveone=false;
				yp=GameCanvas.height*0.05f;
			}
			
			else if(yp<GameCanvas.height && move6==1)	
			{
				canvas.drawBitmap(GameCanvas.movebtn,GameCanvas.width*0.75f,yp, paint);
				yp+=15;
			}
			if(yp>=GameCanvas.height)
			{
				moveone=false;
				yp=GameCanvas.height*0.05f;
			}
			
			else if(yp<GameCanvas.height && move6==0)	
			{
				canvas.drawBitmap(GameCanvas.movebtn,GameCanvas.width*0.70f,yp, paint);
				yp+=15;
			}
			if(yp>=GameCanvas.height)
			{
				moveone=false;
				yp=GameCanvas.height*0.05f;
			}
		}
		
		// Level bands are 1–10, 11–19, 20–30, 31–38 and 39–40, with limits of 1, 2, 3, 4 and 6
		// moves. Tokens are drawn from 0.70 of the width rightward in steps of 0.05.
		if(level>0 && level<11)
		{
			if(move1==1)
			{
				canvas.drawBitmap(GameCanvas.movebtn,GameCanvas.width*0.70f,GameCanvas.height*0.05f, null);
			}
			
			// The win check runs only when the last allowed move is spent and nothing is sliding
			// or flying.
			if(move==1 && !isShift && !ballthrow1 && !ballthrow)
				check4win();
			// Losing needs the move limit used up, nothing left to slide or explode, no piece in
			// flight, and no win already set. The check4win call just above can set winpage first
			// in the same frame.
			if(move>=1 && SlideObj.Noelement4slide && Explode.Noelement4explode && !ballthrow1 && !ballthrow && !GameCanvas.winpage)
			{
				GameCanvas.gameplay=false;
				GameCanvas.losepage=true;
				SoundManager.playSound(4, 1);
			}
		}
		
		else if(level>10 && level<20)
		{
			if(move2==2)
			{
				canvas.drawBitmap(GameCanvas.movebtn,GameCanvas.width*0.75f,GameCanvas.height*0.05f, paint);
				canvas.drawBitmap(GameCanvas.movebtn,GameCanvas.width*0.70f,GameCanvas.height*0.05f, paint);
			}
			if(move2==1)
			{
				canvas.drawBitmap(GameCanvas.movebtn,GameCanvas.width*0.70f,GameCanvas.height*0.05f, paint);
			}
			if(move==2 && !isShift && !ballthrow1 && !ballthrow)
				check4win();
			if(move>=2 && SlideObj.Noelement4slide && Explode.Noelement4explode && !ballthrow1 && !ballthrow && !GameCanvas.winpage)
			{
				GameCanvas.gameplay=false;
				GameCanvas.losepage=true;
				SoundManager.playSound(4, 1);
			}
		}
		else if(level>19 && level<31)
		{
			if(move3==3)
			{
				canvas.drawBitmap(GameCanvas.movebtn,GameCanvas.width*0.80f,GameCanvas.height*0.05f, paint);
				canvas.drawBitmap(GameCanvas.movebtn,GameCanvas.width*0.75f,GameCanvas.height*0.05f, paint);
				canvas.drawBitmap(GameCanvas.movebtn,GameCanvas.width*0.70f,GameCanvas.height*0.05f, paint);
			}
			if(move3==2)
			{
				canvas.drawBitmap(GameCanvas.movebtn,GameCanvas.width*0.75f,GameCanvas.height*0.05f, paint);
				canvas.drawBitmap(GameCanvas.movebtn,GameCanvas.width*0.70f,GameCanvas.height*0.05f, paint);
			}
			if(move3==1)
			{
				canvas.drawBitmap(GameCanvas.movebtn,GameCanvas.width*0.70f,GameCanvas.height*0.05f, paint);
			}
			if(move==3 && !isShift && !ballthrow1 && !ballthrow)
				check4win();
			if(move>=3 && SlideObj.Noelement4slide && Explode.Noelement4explode && !ballthrow1 && !ballthrow && !GameCanvas.winpage)
			{
				GameCanvas.gameplay=false;
				GameCanvas.losepage=true;
				SoundManager.playSound(4, 1);
			}
		}
		else if(level>30 && level<39)
		{
			if(move4==4)
			{
				canvas.drawBitmap(GameCanvas.movebtn,GameCanvas.width*0.85f,GameCanvas.height*0.05f, paint);
				canvas.drawBitmap(GameCanvas.movebtn,GameCanvas.width*0.80f,GameCanvas.height*0.05f, paint);
				canvas.drawBitmap(GameCanvas.movebtn,GameCanvas.width*0.75f,GameCanvas.height*0.05f, paint);
				canvas.drawBitmap(GameCanvas.movebtn,GameCanvas.width*0.70f,GameCanvas.height*0.05f, paint);
			}
			if(move4==3)
			{
				canvas.drawBitmap(GameCanvas.movebtn,GameCanvas.width*0.80f,GameCanvas.height*0.05f, paint);
				canvas.drawBitmap(GameCanvas.movebtn,GameCanvas.width*0.75f,GameCanvas.height*0.05f, paint);
				canvas.drawBitmap(GameCanvas.movebtn,GameCanvas.width*0.70f,GameCanvas.height*0.05f, paint);
			}
			if(move4==2)
			{
				canvas.drawBitmap(GameCanvas.movebtn,GameCanvas.width*0.75f,GameCanvas.height*0.05f, paint);
				canvas.drawBitmap(GameCanvas.movebtn,GameCanvas.width*0.70f,GameCanvas.height*0.05f, paint);
			}
			if(move4==1)
			{
				canvas.drawBitmap(GameCanvas.movebtn,GameCanvas.width*0.70f,GameCanvas.height*0.05f, paint);
			}
			if(move==4 && !isShift && !ballthrow1 && !ballthrow)
				check4win();
			if(move>=4 && SlideObj.Noelement4slide && Explode.Noelement4explode && !ballthrow1 && !ballthrow && !GameCanvas.winpage)
			{
				GameCanvas.gameplay=false;
				GameCanvas.losepage=true;
				SoundManager.playSound(4, 1);
			}
		}
		else if(level>38 && level<=40)
		{
			if(move6==6)
			{
				canvas.drawBitmap(GameCanvas.movebtn,GameCanvas.width*0.95f,GameCanvas.height*0.05f, paint);
				canvas.drawBitmap(GameCanvas.movebtn,GameCanvas.width*0.90f,GameCanvas.height*0.05f, paint);
				canvas.drawBitmap(GameCanvas.movebtn,GameCanvas.width*0.85f,GameCanvas.height*0.05f, paint);
				canvas.drawBitmap(GameCanvas.movebtn,GameCanvas.width*0.80f,GameCanvas.height*0.05f, paint);
				canvas.drawBitmap(GameCanvas.movebtn,GameCanvas.width*0.75f,GameCanvas.height*0.05f, paint);
				canvas.drawBitmap(GameCanvas.movebtn,GameCanvas.width*0.70f,GameCanvas.height*0.05f, paint);
			}
			if(move6==5)
			{
				canvas.drawBitmap(GameCanvas.movebtn,GameCanvas.width*0.90f,GameCanvas.height*0.05f, paint);
				canvas.drawBitmap(GameCanvas.movebtn,GameCanvas.width*0.85f,GameCanvas.height*0.05f, paint);
				canvas.drawBitmap(GameCanvas.movebtn,GameCanvas.width*0.80f,GameCanvas.height*0.05f, paint);
				canvas.drawBitmap(GameCanvas.movebtn,GameCanvas.width*0.75f,GameCanvas.height*0.05f, paint);
				canvas.drawBitmap(GameCanvas.movebtn,GameCanvas.width*0.70f,GameCanvas.height*0.05f, paint);
			}
			if(move6==4)
			{
				canvas.drawBitmap(GameCanvas.movebtn,GameCanvas.width*0.85f,GameCanvas.height*0.05f, paint);
				canvas.drawBitmap(GameCanvas.movebtn,GameCanvas.width*0.80f,GameCanvas.height*0.05f, paint);
				canvas.drawBitmap(GameCanvas.movebtn,GameCanvas.width*0.75f,GameCanvas.height*0.05f, paint);
				canvas.drawBitmap(GameCanvas.movebtn,GameCanvas.width*0.70f,GameCanvas.height*0.05f, paint);
			}
			if(move6==3)
			{
				canvas.drawBitmap(GameCanvas.movebtn,GameCanvas.width*0.80f,GameCanvas.height*0.05f, paint);
				canvas.drawBitmap(GameCanvas.movebtn,GameCanvas.width*0.75f,GameCanvas.height*0.05f, paint);
				canvas.drawBitmap(GameCanvas.movebtn,GameCanvas.width*0.70f,GameCanvas.height*0.05f, paint);
			}
			if(move6==2)
			{
				canvas.drawBitmap(GameCanvas.movebtn,GameCanvas.width*0.75f,GameCanvas.height*0.05f, paint);
				canvas.drawBitmap(GameCanvas.movebtn,GameCanvas.width*0.70f,GameCanvas.height*0.05f, paint);
			}
			if(move6==1)
			{
				canvas.drawBitmap(GameCanvas.movebtn,GameCanvas.width*0.70f,GameCanvas.height*0.05f, paint);
			}
			if(move==6 && !isShift && !ballthrow1 && !ballthrow)
				check4win();
			if(move>=6 && SlideObj.Noelement4slide && Explode.Noelement4explode && !ballthrow1 && !ballthrow && !GameCanvas.winpage)
			{
				GameCanvas.gameplay=false;
				GameCanvas.losepage=true;SoundManager.playSound(4, 1);
			}
		}
		
		// Flying pieces are advanced and drawn before the static blocks. Setting ballthrow1 here
		// keeps taps, the final check4win and the lose check blocked while any piece is in flight.
		for(int i=0;i<rows;i++)
		{
				for(int j=0;j<col;j++)
				{
					if(local[i][j]==-1)
					{
						ballthrow1=true;
						projectile_motion(i,j,40);
						// Pieces are keyed by the string row+col. rows is 7, so the row is one
						// digit and a key such as "312" reads only as row 3, column 12.
						int n=Explode.alpos.indexOf(i+""+j);
						if(n!=-1)
						{
							tempimage=Explode.altempimg.get(n);
							Draw_Block(canvas,Explode.alposx.get(n),GameCanvas.height*0.05f+Explode.alposy.get(n),Explode.alposx.get(n)+BW,GameCanvas.height*0.05f+(Explode.alposy.get(n)+BH),GameCanvas.block[tempimage],paint);
							// Reads the three alposy entries just before index Explode.temp1. When
							// all three are below 99% of the height, the flight is over, so marks
							// and lists are reset and Explode.expl checks the grid again.
							if(Explode.alposy.get(Explode.temp1-2)>GameCanvas.height*0.99f && Explode.alposy.get(Explode.temp1-3)>GameCanvas.height*0.99f && Explode.alposy.get(Explode.temp1-1)>GameCanvas.height*0.99f)
							{
								for(int p=0;p<rows;p++)
								{
											for(int q=0;q<col;q++)
												local[p][q]=0;
								}
								clear_AList();
								ballthrow1=false;
								Explode.expl(Game_Array,rows,col);
							}
						}
					}
					// Cells at 0 or -1 are skipped, so a tapped or empty cell shows as a gap.
					if(Game_Array[i][j]>0)
						Draw_Block(canvas,j*BW,GameCanvas.height*0.05f+i*BH,j*BW+BW,GameCanvas.height*0.05f+i*BH+BH,GameCanvas.block[Game_Array[i][j]],paint);
				}
		}
		if(isShift)
		{
			sob.draw(canvas);
		}
		// The thrown block is drawn with the image saved by select, because its grid cell already
		// holds -1.
		if(ballthrow)
		{
			projectile_motion1();
			Draw_Block(canvas,fx1,GameCanvas.height*0.05f+fy1,fx1+BW,GameCanvas.height*0.05f+(fy1+BH),GameCanvas.block[tempimage1],paint);
			// Once the block falls below 95% of the height, the throw ends. Explode.expl runs only
			// if SlideObj still has elements to slide; otherwise the explode flag is set directly,
			// which lets the lose check fire.
			if(fy1>GameCanvas.height*0.95)
			{
				ballthrow=false;
				selected=false;
				if(SlideObj.Noelement4slide)
					Explode.Noelement4explode=true;
				else
					Explode.expl(Game_Array,rows,col);
			}
		}
		
			// Runs every settled frame, so clearing the counted rows wins even before the move
			// limit is reached.
			if(!isShift && !ballthrow1)
				check4win();
	}
	/**
	 * Empties all of Explode's per-piece lists and resets temp1, down and selected together. The
	 * index-matched lists must stay the same length for the get(n) calls in draw and
	 * projectile_motion.
	 */
	public void clear_AList()
	{
		Explode.alpos.clear();
		Explode.alposx.clear();
		Explode.alposy.clear();
		Explode.altempimg.clear();
		Explode.alangle.clear();
		Explode.alangle1.clear();
		down=false;Explode.temp1=0;
		selected=false;
		
	}
	/**
	 * Scales the whole bitmap into the rectangle (x1,y1)-(x2,y2), whatever its native size.
	 */
	private void Draw_Block(Canvas canvas,float x1,float y1,float x2,float y2,Bitmap bitmap,Paint p)
	{
		Rect Src = new Rect (0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF Dst = new RectF (x1,y1,x2, y2);
        canvas.drawBitmap(bitmap, Src, Dst, p);
		
	}
	/**
	 * Turns a screen tap into a grid cell and starts a throw if the cell holds a block. Example:
	 * with width 1400 and height 800, BW is 100, BH is 100 and the top margin is 40, so a tap at
	 * (350, 240) gives column 3 and row 2.
	 */
	public void select(float posx,float posy)
	{
		posy=posy-GameCanvas.height*0.05f;
		firstcol=(int) (posx/BW);firstrow=(int) (posy/BH);
		// Only columns 0–9 respond, though the grid has 14 columns.
		if(firstrow>=0 && firstrow<=6 && firstcol >=0 && firstcol<=9)
		{
			tempimage1=Game_Array[firstrow][firstcol];
			if(Game_Array[firstrow][firstcol]>0)//Check whether a block is pressed or not...
			{
				// The throw starts one cell higher than the tapped block, at its left edge.
				fx1=(firstcol)*BW; fy1=firstrow*BH-BH;
				Game_Array[firstrow][firstcol]=-1;
				ballthrow=true;SoundManager.playSound(2, 1);
				// Each throw spends one move. The band counter is lowered and moveone starts the
				// token-drop animation.
				move=move+1;
				if(level>0 && level<11)
				{
					move1=move1-1;moveone=true;
				}
				if(level>10 && level<20)
				{
					move2=move2-1;moveone=true;
				}
				if(level>19 && level<31)
				{
					move3=move3-1;moveone=true;
				}
				if(level>30 && level<39)
				{
					move4=move4-1;moveone=true;
				}
				if(level>38 && level<=40)
				{
					move6=move6-1;moveone=true;
				}
				// velocity1 is reset so projectile_motion1 starts each throw on its rising phase.
				isShift=true;velocity1=40;
				SlideObj.des();
				selected=true;
			}
		}
	}
	/**
	 * Counts blocks above 0 in rows rows-1 down to 1; with rows at 7 that means rows 6 to 1, and
	 * row 0 is never counted. With none left, it shows the win page. It raises GameLabel.level and
	 * MainActivity.currentLevel only when the level just won is the highest one reached.
	 */
	public static void check4win()
	{
		int k=0;
		for(int r=rows-1;r>0;r--)
		{
			for(int c=0;c<col;c++)
			{
				if(Game_Array[r][c]>0) k++;
			}
		}
		if(k==0)
		{
			clear();
			GameCanvas.gameplay=false;
			GameCanvas.winpage=true;
			if(GameLabel.level==level)
			{
				GameLabel.level+=1;
				MainActivity.currentLevel=GameLabel.level;
			}
				SoundManager.playSound(3, 1);
		}
	}
	/**
	 * Empties the same Explode lists as clear_AList and resets down, but leaves temp1 and selected
	 * unchanged.
	 */
	public static void clear()
	{
		for(int p=rows-1;p>0;p--)
		{
			for(int q=0;q<col;q++)
			{
					Explode.alpos.clear();
					Explode.alposx.clear();
					Explode.alposy.clear();
					Explode.altempimg.clear();
					Explode.alangle.clear();
					Explode.alangle1.clear();
					down=false;
			}
		}
	}
	/**
	 * Moves flying piece n one frame along its stored angle. With the 40 passed from draw, integer
	 * division gives steps of 6 and 20, so x += 6·cos(angle) and y −= 20·sin(angle). At 90° the
	 * piece rises 20 px with no sideways move.
	 */
	public void projectile_motion(int i,int j,int velocity)
	{
		int n=Explode.alpos.indexOf(i+""+j);
		if(n!=-1)
		{
			float fx=Explode.alposx.get(n);
			float fy=Explode.alposy.get(n);
			angle=Explode.alangle.get(n);
			angle1=Explode.alangle1.get(n);
			// Once any piece rises more than 30% of the height above Explode.temppos, the shared
			// down flag turns on and stays on until the lists are cleared.
			if(Explode.alposy.get(n)<Explode.temppos-GameCanvas.height*0.3f)
				down=true;
			if(velocity>10)
			{
				fx=(float) (fx+Math.abs(velocity/6)*Math.cos(Math.toRadians(angle)));
				Explode.alposx.set(n, fx);
				fy=(float) (fy-Math.abs(velocity/2)*Math.sin(Math.toRadians(angle)));
				Explode.alposy.set(n, fy);
				velocity=velocity-3;
				// Adds 30 px of fall per frame, so the net vertical step becomes 30 −
				// 20·sin(angle) and a 90° piece sinks 10 px per frame.
				if(down)//while in the air, it will go down also
				{///For down velocity
					fx=(float) (fx+5*Math.cos(Math.toRadians(90)));
					Explode.alposx.set(n, fx);
					fy=(float) (fy+30*Math.sin(Math.toRadians(90)));
					Explode.alposy.set(n, fy);
				}
			}
		}
	}
	/**
	 * Moves the thrown block one frame. The first 30 frames rise at 35° while velocity1 counts 40
	 * down to 10. At velocity1 40 the steps are 6 and 10, giving about +3.9 px x (after the −1)
	 * and −5.7 px y.
	 */
	public void projectile_motion1()
	{
		fx1=fx1-1;
	if(velocity1>10)
	{
		fx1=(float) (fx1+Math.abs(velocity1/6)*Math.cos(Math.toRadians(35)));
		fy1=(float) (fy1-Math.abs(velocity1/4)*Math.sin(Math.toRadians(35)));
		velocity1=velocity1-1;
	}
	else
	{
		// After the rise, each frame moves about +1.5 px x and +12 px y (−1 + 15·sin60°), until
		// draw ends the throw below 95% of the height.
		fy1=fy1-1;
		fx1=(float) (fx1+5*Math.cos(Math.toRadians(60)));
		fy1=(float) (fy1+15*Math.sin(Math.toRadians(60)));
	}
		
	}
	/**
	 * Only ACTION_DOWN is handled, so a throw starts on touch, not on release.
	 */
	public void onTouchEvent(MotionEvent event)
	{
			switch(event.getAction())
			{
				case MotionEvent.ACTION_DOWN:
				{
					posx=event.getX();
					posy=event.getY();
					// BH is an eighth of the height, so this band reaches past the screen bottom;
					// select still limits hits to rows 0–6.
					if(posx>=0 && posx<=GameCanvas.width && posy>=GameCanvas.height*0.05 && posy<GameCanvas.height*0.05+10*BH)
					{
						if(!selected && !isShift && !ballthrow1){
							select(posx,posy);
						}
					}
				}
				break;
			}
		}
		
	}
