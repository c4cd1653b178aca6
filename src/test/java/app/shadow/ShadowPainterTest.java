/*
 * Checks the default state of a new ShadowPainter under Robolectric. It covers the three shadow
 * colours and the ambient and clearing paints. It also checks that the edge paint fills and
 * dithers and is a separate object from the corner paint.
 */
package app.shadow;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShadowPainterTest {
	@Test
	public void paintsCarryTheShadowColoursAndDitheredFill() {
		ShadowPainter painter = new ShadowPainter();
		// Ambient and penumbra are black at alpha 0x44 and 0x14, and the umbra colour is fully
		// transparent.
		assertArrayEquals(new int[] {0x44000000, 0x14000000, 0},
				new int[] {painter.ambientColor, painter.penumbraColor, painter.umbraColor});
		assertEquals(0x44000000, painter.ambientPaint.getColor());
		assertEquals(0, painter.clearPaint.getColor());
		assertEquals(Paint.Style.FILL, painter.edgePaint.getStyle());
		assertTrue((painter.edgePaint.getFlags() & Paint.DITHER_FLAG) != 0);
		assertNotSame(painter.cornerPaint, painter.edgePaint);
	}
}
