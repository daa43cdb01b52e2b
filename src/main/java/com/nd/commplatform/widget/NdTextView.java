/*
 * Draws a plain string wrapped into lines on a Canvas, using one Paint both to measure and to
 * draw. onMeasure first calls measureWidth and then measureHeight, which calls wrapTextHeight to
 * split the text into the shared lines list and add up their heights. onDraw only paints whatever
 * lines the last measure pass left in that list. setText, setTextSize and setTextColor change the
 * input and then request a layout or a redraw, so the lines are rebuilt on the next measure.
 */
package com.nd.commplatform.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;

public class NdTextView extends View {
	/**
	 * setText replaces each of these characters with the whitespaceChars entry at the same index,
	 * so the view never draws a hard line break.
	 */
	private static final char[] lineBreakChars = new char[] {'\n', '\r'};
    private static final char[] whitespaceChars = new char[] {' ', (char) 65279};
	private Paint paint;
	
	// parsed text
	private ArrayList<String> lines = new ArrayList<String>();
	/**
	 * Starts empty, and empty text wraps to zero lines, giving a height of only the vertical
	 * padding plus 4 px.
	 */
	private String text = "";
	
	public NdTextView(Context context) {
	    super(context);
	    paint = new Paint();
	    paint.setAntiAlias(true);
        paint.measureText(new String("H"));
	}
	
	/**
	 * Returns the spec size for AT_MOST and EXACTLY. Only when the mode is UNSPECIFIED does it
	 * size to the whole text on one line, rounded up to a whole pixel. It resets lines, which
	 * measureHeight normally rebuilds through wrapTextHeight.
	 */
	private int measureWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int result = MeasureSpec.getSize(measureSpec);
        
        lines.clear();
        
        if (MeasureSpec.AT_MOST != mode && MeasureSpec.EXACTLY != mode)
        {
            // single line
            lines.add(text);
            float textWidth = paint.measureText(text); 
            result = (int)Math.ceil(textWidth);
        }
        
        return result;
    }
    
    /**
     * Returns 0 without wrapping when the width is not positive. Otherwise it wraps the text at
     * measureWidth, caps the wrapped height by the spec size under AT_MOST, keeps the spec size
     * under EXACTLY, and uses the wrapped height as is when the mode is unspecified.
     */
    private int measureHeight(int measureWidth, int measureSpec)
    {
        if (measureWidth <= 0)
        {
            Log.d("NdTextView", "Measure Width: 0 !!");
            return 0;
        }
            
        int mode = MeasureSpec.getMode(measureSpec);
        int result = MeasureSpec.getSize(measureSpec);
        
        // calculate text's height with TextView's width to define
        int textHeight = wrapTextHeight(measureWidth);
        if (MeasureSpec.AT_MOST == mode)
        {
            result = Math.min(textHeight, result);
        }
        else if (MeasureSpec.EXACTLY != mode)
        {
            // unspecified... just use textHeight
            result = textHeight;
        }
        
        if (result <= 0)
            Log.d("NdTextView", "Measure Height: 0 !!");
            
        return result;
    }

    private int wrapTextHeight(int pageWidth)
    {
        // Usable width is the view width less the horizontal padding and a 2 px margin.
        int textWidth = pageWidth - getPaddingLeft() - getPaddingRight() - 2;
                        
        int lineHeight = getLineHeight();
        
        int startCharIndex = 0;
        int lineWidth = 0;
        
        lines.clear();
        
        String szRaw = text;
                
        int charCountPerLine = 0;
        int length = szRaw.length();
                
        String szCharBuffer;
        float oneCharWidth = paint.measureText("MM");   // rough per-char width estimate
        
        for (int i = 0; i < length; )
        {
            // Guesses how many characters still fit: the remaining width divided by the estimate,
            // truncated to int by the compound division. For example, 100 px left with a 30 px
            // estimate gives a step of 3. Anything under one is raised to 1, so the loop always
            // moves forward.
            charCountPerLine = textWidth - lineWidth;
            charCountPerLine /= oneCharWidth;
            
            if (charCountPerLine <= 0)
                charCountPerLine = 1;
            
            int next = i + charCountPerLine;
            if (next > length)
                next = length;
                        
            // Measures the real width of the step, which can overshoot the guess.
            int w = (int)Math.ceil(paint.measureText(szRaw, i, next));       
            
            lineWidth += w;
            
            // it's a new line
            if (lineWidth > textWidth)
            {
                // On overflow the step is not consumed and is retried at the start of the next
                // line. The exception is a step that was the first of its line: it is kept, so a
                // step wider than the whole line cannot loop forever.
                lineWidth = 0;
                // a line holds at least one step of chars
                if (i == startCharIndex)
                    i = next;
                // fill content
                szCharBuffer = szRaw.substring(startCharIndex, i);
                lines.add(szCharBuffer);

                startCharIndex = i;
            }
            else
            {
                i = next;
            }   
        }
        
        // fill the last line
        if (lineWidth > 0)
        {
            // fill content
            szCharBuffer = szRaw.substring(startCharIndex);
            // Text added since the last break becomes the final line. When lineWidth is still 0,
            // no line is added.
            lines.add(szCharBuffer);
        }
        
        // Each wrapped line adds one lineHeight, plus the vertical padding and 4 px. For example,
        // 3 lines of 20 px with 5 px padding on each side give 74.
        int nOffset = lines.size() * lineHeight + getPaddingTop() + getPaddingBottom() + 4;
        
        return nOffset;
    }

    private int getLineHeight()
    {
        // ascent is negative, so negating it and adding descent gives the font's full height. 2 px
        // of spacing is added and the sum is rounded up.
        float fontHeight = -paint.ascent() + paint.descent() + 2;   // line height
        return (int)Math.ceil(fontHeight);
    }
	
	@Override
    protected void onDraw(Canvas canvas)
    {
        // Nothing is drawn until a positive width has been measured.
        if (getMeasuredWidth() <= 0)
            return;
            
        int lineCount = lines.size();
        int nLineHeight = getLineHeight();
        
        // Lines keep being drawn while their baseline is no more than one line height below the
        // measured height; the loop stops after that.
        int nTop = getMeasuredHeight() + nLineHeight;
        // The first baseline sits one line height below the top, and each following line one line
        // height lower; x is the left padding.
        int nLinePos = nLineHeight;
        
        for (int i = 0; i < lineCount; i++)
        {
            canvas.drawText(lines.get(i), getPaddingLeft(), nLinePos, paint);
            
            nLinePos += nLineHeight;
            
            if (nLinePos > nTop)
                break;
        }
    }
	
	@Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = measureWidth(widthMeasureSpec); 
        // Adds 2 px to the height returned by measureHeight.
        int measuredHeight = measureHeight(measuredWidth, heightMeasureSpec) + 2;
        setMeasuredDimension(measuredWidth, measuredHeight);
    }
	
	public void setText(String txt) {
	    // Copies the input, so a null argument throws NullPointerException. Line breaks are then
	    // turned into whitespace.
	    text = new String(txt);
	    text = text.replace(lineBreakChars[0], whitespaceChars[0]);
        text = text.replace(lineBreakChars[1], whitespaceChars[1]);
	    
	    // Clearing lines means nothing is drawn until the requested layout wraps the new text.
	    lines.clear();
	    requestLayout();
	    invalidate();
	}
	
	public void setTextColor(int color) {
        // A color change does not alter the size, so only a redraw is requested.
        paint.setColor(color);
        invalidate();
    }
	
    public void setTextSize(int size) {
        Context context = getContext();
        Resources res;
        // Without a context, the system resources supply the display metrics.
        if (context == null) {
            res = Resources.getSystem();
        } else {
            res = context.getResources();
        }
        
        // convert sp to pixels
        float scaledDef = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, res.getDisplayMetrics());
        // The size argument is in sp and is scaled by display density and font scale before it is
        // set on the paint. Layout is requested because line height and wrapping depend on it.
        paint.setTextSize(scaledDef);
        
        requestLayout();
        invalidate();
    }
}
