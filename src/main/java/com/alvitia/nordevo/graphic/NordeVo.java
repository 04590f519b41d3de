/*
 * Draws a square tide dial: a gradient face, crossed ticks, "Low Tide" and "High Tide" arcs with
 * arrowheads, numerals 5 to 1 on each half, a hand, and a centered label above a time. onMeasure
 * forces a square size. onSizeChanged derives every geometry field and text size from that size,
 * and onDraw reads them, so any draw before the first size change sees zero geometry and a null
 * arcBounds. setData stores the TideInfo and invalidates, and the next onDraw reads its angle,
 * tideType and timeUntil.
 */
package com.alvitia.nordevo.graphic;

import com.alvitia.nordevo.R;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import model.TideInfo;

import app.nordevo.listeners.StyleableIds;

import java.util.Locale;

public final class NordeVo extends View {
   public TideInfo data;
   public final Rect textBounds;
   public RectF arcBounds;
   public float centerX;
   public float centerY;
   public float radius;
   public float markerRadius;
   public float handLength;
   public final int[] gradientColors;
   public LinearGradient gradient;
   public final Paint labelPaint;
   public final Paint handPaint;
   public final Paint numeralPaint;
   public final Paint arcPaint;
   public final Paint tickPaint;
   public final Paint facePaint;

   /**
    * Returns [x, y] at the given angle in radians. Because the view's y axis points down, angle 0
    * points right and positive angles turn clockwise, so π/2 gives (centerX, centerY + radius).
    */
   public static Float[] pointOnCircle(float centerX, float centerY, float radius, double angle) {
      double x = Math.cos(angle) * radius + centerX;
      double y = Math.sin(angle) * radius + centerY;
      return new Float[]{(float) x, (float) y};
   }

   /**
    * A negative sweepAngle runs counterclockwise. The offset of half the measured text height
    * pushes the baseline below the path, so the glyphs sit roughly centered on the arc.
    */
   public static void drawTextOnArc(String text, RectF r, float startAngle, float sweepAngle, Canvas canvas, Paint p) {
      Rect boundsRect = new Rect();
      p.getTextBounds(text, 0, text.length(), boundsRect);
      int textHeightOffset = boundsRect.height() / 2;
      Path path = new Path();
      path.addArc(r, startAngle, sweepAngle);
      canvas.drawTextOnPath(text, path, 0.0F, (float) textHeightOffset, p);
   }

   public NordeVo(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.gradientColors = new int[]{ContextCompat.getColor(this.getContext(), R.color.clock_dial_top), ContextCompat.getColor(this.getContext(), R.color.clock_dial_bottom)};
      this.textBounds = new Rect();
      // Flag 1 is Paint.ANTI_ALIAS_FLAG, and -1 and -16777216 are packed ARGB white and opaque
      // black.
      Paint paint = new Paint(1);
      paint.setColor(-1);
      paint.setTextSize(50.0F);
      this.labelPaint = paint;
      paint = new Paint(1);
      paint.setColor(ContextCompat.getColor(this.getContext(), R.color.clock_hand));
      paint.setStyle(Paint.Style.FILL_AND_STROKE);
      // The radius is still zero here, so the width used for drawing comes from onSizeChanged.
      paint.setStrokeWidth((float) (this.radius * 0.03));
      paint.setShadowLayer(5.0F, 10.0F, 10.0F, -16777216);
      this.handPaint = paint;
      paint = new Paint(1);
      paint.setColor(-1);
      paint.setTextSize(80.0F);
      paint.setShadowLayer(10.0F, 10.0F, 10.0F, -16777216);
      this.numeralPaint = paint;
      paint = new Paint(1);
      paint.setColor(-1);
      paint.setTextSize(80.0F);
      paint.setStyle(Paint.Style.FILL_AND_STROKE);
      paint.setColor(-1);
      paint.setShadowLayer(5.0F, 10.0F, 10.0F, -16777216);
      this.arcPaint = paint;
      paint = new Paint(1);
      paint.setDither(true);
      paint.setColor(-1);
      paint.setStrokeWidth(15.0F);
      this.tickPaint = paint;
      this.facePaint = new Paint(1);
      TypedArray styledAttributes = this.getContext().obtainStyledAttributes(attrs, StyleableIds.styleableAttrs, 0, 0);
      styledAttributes.recycle();
   }

   public final TideInfo getData() {
      return this.data;
   }

   @Override
   public final void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      // Uses the shorter side. For example, 800x600 gives size 600, radius 300, centerX = centerY
      // = 300, handLength 180, markerRadius (300 - 180) / 2 + 180 = 240, and arcBounds (60, 60,
      // 540, 540). The center sits at (radius, radius), so a non-square size leaves the dial at
      // the top left.
      int size = w > h ? h : w;
      this.centerX = this.radius = (float) (size / 2);
      // Sizes scale with the radius: with radius 300, the arc text is 45, the numerals 39 and the
      // label 27.
      this.arcPaint.setTextSize(0.15F * this.radius);
      this.numeralPaint.setTextSize(this.radius * 0.13F);
      this.labelPaint.setTextSize(this.radius * 0.09F);
      this.handPaint.setStrokeWidth(this.radius * 0.03F);
      this.tickPaint.setStrokeWidth(this.radius * 0.01F);
      Log.d(NordeVo.class.getName(), "Radiusreference: " + this.radius);
      this.centerY = this.radius;
      this.handLength = (float) (this.centerX * 0.6);
      this.gradient = new LinearGradient(this.centerX, this.centerY - this.radius, this.centerX, this.centerY + this.radius, this.gradientColors, (float[]) null, Shader.TileMode.CLAMP);
      Paint paint = this.facePaint;
      paint.setDither(true);
      paint.setShader(this.gradient);
      // Halfway between the hand tip and the rim; the arc text, arcs and arrowheads all sit on
      // this radius.
      this.markerRadius = (this.radius - this.handLength) / 2 + this.handLength;
      float markerRadius = this.markerRadius;
      this.arcBounds = new RectF(this.centerX - markerRadius, this.centerY - markerRadius, this.centerX + markerRadius, this.centerY + markerRadius);
      Log.d(NordeVo.class.getName(), "on size changed");
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // Takes the smaller spec size whatever the modes are, so the measured view is always square.
      int min = Math.min(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec));
      this.setMeasuredDimension(min, min);
   }

   @Override
   public final void onDraw(Canvas canvas) {
      canvas.drawCircle(this.centerX, this.centerY, this.radius, this.facePaint);
      // The lines cross the center, rim to rim, at 45°/225° and 135°/315°, using centerX as the
      // radius because it equals radius. The inner disc of radius handLength drawn next covers
      // their middle, leaving only ticks near the rim.
      Float[] firstEnd = pointOnCircle(this.centerX, this.centerY, this.centerX, 0.7853981633974483D);
      Float[] firstStart = pointOnCircle(this.centerX, this.centerY, this.centerX, 3.9269908169872414D);
      Paint tickPaint = this.tickPaint;
      canvas.drawLine(firstStart[0], firstStart[1], firstEnd[0], firstEnd[1], tickPaint);
      Float[] secondEnd = pointOnCircle(this.centerX, this.centerY, this.centerX, 2.356194490192345D);
      Float[] secondStart = pointOnCircle(this.centerX, this.centerY, this.centerX, 5.497787143782138D);
      canvas.drawLine(secondStart[0], secondStart[1], secondEnd[0], secondEnd[1], tickPaint);
      Paint innerPaint = new Paint();
      innerPaint.setAntiAlias(true);
      innerPaint.setDither(true);
      innerPaint.setColor(ContextCompat.getColor(this.getContext(), R.color.clock_inner_dial));
      innerPaint.setStyle(Paint.Style.FILL);
      canvas.drawCircle(this.centerX, this.centerY, this.handLength, innerPaint);
      RectF arcBounds = this.arcBounds;
      Paint arcPaint = this.arcPaint;
      // arcBounds is null until the first onSizeChanged, so the arc text and arcs are skipped
      // before then.
      if (arcBounds != null) {
         // The Low Tide text runs counterclockwise from 120° over the left half, and the High Tide
         // text runs clockwise from 238°. The two 40° arcs then span 160°–200° and 340°–20°.
         drawTextOnArc("L o w  T i d e", arcBounds, 120.0F, -180.0F, canvas, arcPaint);
         drawTextOnArc("H i g h  T i d e", arcBounds, 238.0F, 180.0F, canvas, arcPaint);
         arcPaint.setStyle(Paint.Style.STROKE);
         canvas.drawArc(arcBounds, 160.0F, 40.0F, false, arcPaint);
         canvas.drawArc(arcBounds, 340.0F, 40.0F, false, arcPaint);
      }

      // Restores fill after the STROKE used for the arcs, because the arrowheads and the next
      // frame's arc text need filled shapes.
      arcPaint.setStyle(Paint.Style.FILL_AND_STROKE);
      arcPaint.clearShadowLayer();
      // Each arrowhead is a triangle with its tip on markerRadius at the end of an arc, near 200°
      // and 20°, and is then rotated 20° about that tip. Before rotation the first points up and
      // the second points down. With radius 300, arrowSize is 13.5.
      float arrowSize = this.radius * 0.045F;
      Float[] firstArrow = pointOnCircle(this.centerX, this.centerY, this.markerRadius, 3.49066D);
      Path firstPath = new Path();
      firstPath.moveTo(firstArrow[0], firstArrow[1]);
      firstPath.lineTo(firstArrow[0] - arrowSize, firstArrow[1] + arrowSize);
      firstPath.lineTo(firstArrow[0] + arrowSize, firstArrow[1] + arrowSize);
      firstPath.lineTo(firstArrow[0], firstArrow[1]);
      firstPath.close();
      canvas.save();
      canvas.rotate(20.0F, firstArrow[0].floatValue(), firstArrow[1].floatValue());
      canvas.drawPath(firstPath, arcPaint);
      canvas.restore();
      Float[] secondArrow = pointOnCircle(this.centerX, this.centerY, this.markerRadius, 6.632252653589793D);
      Path secondPath = new Path();
      secondPath.moveTo(secondArrow[0], secondArrow[1]);
      secondPath.lineTo(secondArrow[0] - arrowSize, secondArrow[1] - arrowSize);
      secondPath.lineTo(secondArrow[0] + arrowSize, secondArrow[1] - arrowSize);
      secondPath.lineTo(secondArrow[0], secondArrow[1]);
      secondPath.close();
      canvas.save();
      canvas.rotate(20.0F, secondArrow[0].floatValue(), secondArrow[1].floatValue());
      canvas.drawPath(secondPath, arcPaint);
      canvas.restore();
      Paint numeralPaint = this.numeralPaint;
      // Both angles step 30° before use. Numerals 5 to 1 therefore land at -60°, -30°, 0°, 30° and
      // 60° on the right, and at 120° through 240° on the left, on a circle of 0.6 × centerX,
      // which is the hand length.
      double angle = -1.5707963267948966D;
      double mirroredAngle = 1.5707963267948966D;

      // Numerals 5..1 are drawn on both halves of the dial
      for (int i = 5; i > 0; i--) {
         angle += 0.5235987755982988D;
         mirroredAngle += 0.5235987755982988D;
         String numeral = String.valueOf(i);
         Float[] position = pointOnCircle(this.centerX, this.centerY, (float) (this.centerX * 0.6D), angle);
         Float[] mirroredPosition = pointOnCircle(this.centerX, this.centerY, (float) (this.centerX * 0.6D), mirroredAngle);
         Rect bounds = this.textBounds;
         // Subtracting the bounds' exact center centers each numeral on its point instead of
         // putting the baseline there.
         numeralPaint.getTextBounds(numeral, 0, numeral.length(), bounds);
         float textCenterX = bounds.exactCenterX();
         float textCenterY = bounds.exactCenterY();
         canvas.drawText(String.valueOf(i), position[0].floatValue() - textCenterX, position[1].floatValue() - textCenterY, numeralPaint);
         canvas.drawText(String.valueOf(i), mirroredPosition[0].floatValue() - textCenterX, mirroredPosition[1].floatValue() - textCenterY, numeralPaint);
      }

      TideInfo handData = this.data;
      Double handAngle;
      if (handData != null) {
         handAngle = handData.angle;
      } else {
         handAngle = null;
      }

      // The hand is drawn only when data and its angle are both non-null; the angle is read as
      // radians in pointOnCircle's clockwise frame.
      if (handAngle != null) {
         Float[] handEnd = pointOnCircle(this.centerX, this.centerY, this.handLength, handAngle);
         canvas.drawLine(this.centerX, this.centerY, handEnd[0], handEnd[1], this.handPaint);
      }

      Rect rect = new Rect();
      TideInfo labelData = this.data;
      String time = "";
      // With no data the label is " Tide in", which starts with a space and is left uncapitalized.
      String label = (labelData != null ? labelData.tideType : "").concat(" Tide in");
      Locale locale = Locale.getDefault();
      // Capitalize the first character of the label
      if (label.length() > 0) {
         char first = label.charAt(0);
         // For letters whose title-case form differs from the upper-case form, such as digraphs,
         // the title case is used. Otherwise the first character is upper-cased in the default
         // locale, so "high Tide in" becomes "High Tide in".
         if (Character.isLowerCase(first)) {
            StringBuilder builder = new StringBuilder();
            char titleCase = Character.toTitleCase(first);
            if (titleCase != Character.toUpperCase(first)) {
               builder.append(titleCase);
            } else {
               String head = label.substring(0, 1);
               head = head.toUpperCase(locale);
               builder.append(head);
            }

            String rest = label.substring(1);
            label = builder.append(rest).toString();
         }
      }

      Paint labelPaint = this.labelPaint;
      labelPaint.getTextBounds(label, 0, label.length(), rect);
      int height = rect.height();
      int halfWidth = rect.width() / 2;
      // The label sits 0.34 × radius above the center, which is y = 198 for radius 300. The time
      // goes below it by the label's measured height plus 20. Both lines are centered on centerX,
      // and the time is empty when data or timeUntil is null.
      float labelY = (float) (this.centerY - this.radius * 0.34);
      canvas.drawText(label, this.centerX - halfWidth, labelY, labelPaint);
      TideInfo timeData = this.data;
      if (timeData != null) {
         String timeUntil = timeData.timeUntil;
         if (timeUntil != null) {
            time = timeUntil;
         }
      }

      float timeWidth = labelPaint.measureText(time);
      canvas.drawText(time, this.centerX - timeWidth / 2, labelY + height + 20, labelPaint);
   }

   public final void setData(TideInfo data) {
      this.data = data;
      // Schedules a redraw so that onDraw reads the new data.
      this.invalidate();
   }
}
