/*
 * Builds CircularProgressView from attribute sets, lays it out in a 200 px square and reads back
 * the arcs it drew from Robolectric's canvas record. It checks that the XML attributes reach the
 * background and progress paints, and that two gradient colours switch the progress to a shader.
 */
package com.raltaro.productstudy.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.raltaro.productstudy.AppTest;
import com.raltaro.productstudy.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;

public class CircularProgressViewTest extends AppTest {

    /** Lays the view out in a 200 px square and draws it. */
    private static ShadowCanvas draw(CircularProgressView view) {
        // EXACTLY fixes the measured size at 200 px whatever the view asks for, so the oval checks
        // below depend only on the stroke widths.
        int spec = View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY);
        view.measure(spec, spec);
        view.layout(0, 0, 200, 200);
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        // Drawing into a real bitmap-backed canvas makes ShadowCanvas record each drawArc call in
        // order.
        view.draw(canvas);
        return shadowOf(canvas);
    }

    @Test
    public void xmlAttributesSetTheRingsColoursWidthsAndProgress() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.backColor, "#FF112233").addAttribute(R.attr.backWidth, "6px")
                .addAttribute(R.attr.progColor, "#FF445566").addAttribute(R.attr.progWidth, "10px")
                .addAttribute(R.attr.progress, "40").build();
        ShadowCanvas canvas = draw(new CircularProgressView(RuntimeEnvironment.getApplication(), attrs));
        // Index 0 is the first arc drawn, taken as the full background ring, and index 1 is the
        // progress arc drawn over it.
        ShadowCanvas.ArcPaintHistoryEvent back = canvas.getDrawnArc(0), prog = canvas.getDrawnArc(1);
        // The ring's box is the view less the wider stroke.
        assertEquals(new RectF(5, 5, 195, 195), back.oval);
        // The oval above insets by half the wider stroke: max(6, 10) / 2 = 5 px on each side, so
        // 0..200 becomes 5..195.
        assertEquals(360, back.sweepAngle, 0);
        assertEquals(Color.parseColor("#112233"), back.paint.getColor());
        assertEquals(6, back.paint.getStrokeWidth(), 0);
        // A progress of 40 out of 100 gives 0.4 × 360 = 144 degrees of sweep.
        assertEquals(144, prog.sweepAngle, 0);
        assertEquals(Color.parseColor("#445566"), prog.paint.getColor());
        assertEquals(10, prog.paint.getStrokeWidth(), 0);
        // A single progColor gives a plain colour, so no shader is set.
        assertNull(prog.paint.getShader());

        // Two gradient colours paint the progress with a gradient.
        attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.progStartColor, "#FF0000FF")
                .addAttribute(R.attr.progFirstColor, "#FF00FF00").build();
        // The progress arc is still drawn at index 1 even though this attribute set gives no
        // progress value.
        assertNotNull(draw(new CircularProgressView(RuntimeEnvironment.getApplication(), attrs)).getDrawnArc(1).paint.getShader());
    }
}
