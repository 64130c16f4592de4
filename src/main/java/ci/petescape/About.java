/*
 * Renders the about screen: a background bitmap stretched over the whole view, a centered title,
 * and a block of centered text lines split from one string. Sizes come from the view width and
 * height passed to the constructor. The text paints take their typeface from GameCanvas.type1, so
 * GameCanvas must have loaded it before an About is built.
 */
package ci.petescape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

public class About {
	float width;
	float height;
	public About(float width,float height){
		viewWidth=width;
		viewHeight=height;
		infotext = "Pet Escape \n Powered by \n Conquerors India \n Copyright\u00A9 2014-2015 ";
		
		abtpaint = new Paint();
		// Title size scales with the view width; on a 1280-pixel-wide view it is 115.2 pixels.
		abtpaint.setTextSize(viewWidth*0.09f);
		abtpaint.setARGB(255, 255, 255, 0);
		abtpaint.setTypeface(GameCanvas.type1);
		abtpaint.setFilterBitmap(true);
		abtpaint.setSubpixelText(true);

		abtpaint.setAntiAlias(true);
		paint1=new Paint();
		paint2 = new Paint();

	}
	public void draw(Canvas canvas){
		Draw_Block(canvas,0,0,viewWidth,viewHeight, GameCanvas.aboutbg,paint1);
		
		
		paint1.setTextSize(viewWidth*0.04f);
		paint1.setColor(Color.WHITE);
		paint1.setTypeface(GameCanvas.type1);
		paint1.setAntiAlias(true);
		paint1.setSubpixelText(true);
		paint1.setFilterBitmap(true);
		paint2.setTextSize(viewWidth*0.04f);
		paint2.setColor(Color.YELLOW);
		paint2.setTypeface(GameCanvas.type1);
		paint2.setStrokeWidth(2f);
		paint2.setAntiAlias(true);
		paint2.setSubpixelText(true);
		paint2.setFilterBitmap(true);
		
		canvas.drawText("About ",viewWidth*0.5f-abtpaint.measureText("About")/2f,viewHeight*0.18f,abtpaint);
		final String[] lines = infotext.split("\n");

		for (int i = 0; i < lines.length; i++) {
			canvas.drawText(lines[i],viewWidth/2f - paint2.measureText(lines[i])/2f,viewHeight*0.3f+viewWidth*0.05f*i,paint2);	
			canvas.drawText(lines[i],viewWidth/2f - paint1.measureText(lines[i])/2f,viewHeight*0.3f+viewWidth*0.05f*i,paint1);
		}
		
	}
	public void Draw_Block(Canvas canvas,float x1,float y1,float x2,float y2,Bitmap bitmap,Paint blockpaint){
		   
		 	Rect Src=new Rect(0,0,bitmap.getWidth(),bitmap.getHeight());
		    RectF Dst=new RectF(x1, y1, x2, y2);
		    
		    
		    
		    canvas.drawBitmap(bitmap, Src,Dst, GameCanvas.paint);

		}
	float viewWidth,viewHeight;
	String infotext;
	Paint abtpaint,paint1,paint2;
	public void onTouchEvent(MotionEvent ms){
		ms.getX();
		ms.getY();
	}

}
