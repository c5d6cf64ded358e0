/*
 * Renders a three-part watermark markup with WatermarkRenderer onto two pages and checks the drawn
 * text. It covers placeholder expansion, page ranges, the packed colour and opacity, and positions
 * for centred, inch-based and two-line placement. The default time zone is moved so the local hour
 * is 3 PM, which makes the 24-hour $HOUR$ value differ from a 12-hour one, and it is restored
 * after each test.
 */
package com.zaltero.sdk.io;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.zaltero.sdk.NativeEngine;
import com.zaltero.sdk.PDFException;
import com.zaltero.sdk.common.Renderer;
import com.zaltero.sdk.pdf.PDFPage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WatermarkRendererTest {
    // The documented format: the text follows the child elements.
    static final String MARKUP = "<TextMarkups>\n"
            + "\t<TextMarkup>\n"
            + "\t\t<Font name=\"Helvetica\" size=\"20\" underline=\"false\"/>\n"
            + "\t\t<Color r=\"255\" g=\"0\" b=\"0\"/>\n"
            + "\t\t<TextAlign value=\"0\"/>\n"
            + "\t\t<Rotation value=\"0\"/>\n"
            + "\t\t<Opacity value=\"50\"/>\n"
            + "\t\t<Scale value=\"0\"/>\n"
            + "\t\t<PageRange type=\"0\" subtype=\"0\" pages=\"\"/>\n"
            + "\t\t<Location type=\"4\" unit=\"0\" horizvalue=\"0\" vertvalue=\"0\"/>"
            + "$CURRENTUSER$ $DATE$ $DOCUMENTTITLE$</TextMarkup>\n"
            + "\t<TextMarkup>\n"
            + "\t\t<PageRange type=\"2\" subtype=\"0\" pages=\"2\"/>\n"
            + "\t\t<Location type=\"0\" unit=\"0\" horizvalue=\"1\" vertvalue=\"1\"/>"
            + "$CONTENTID$</TextMarkup>\n"
            + "\t<TextMarkup>\n"
            + "\t\t<Font name=\"Helvetica\" size=\"20\" underline=\"false\"/>\n"
            + "\t\t<PageRange type=\"1\" subtype=\"0\" from=\"2\" to=\"2\"/>\n"
            + "\t\t<Location type=\"4\" unit=\"0\" horizvalue=\"0\" vertvalue=\"0\"/>"
            + "$HOUR$ h\nwatermark</TextMarkup>\n"
            + "</TextMarkups>";

    /**
     * Saved because the test changes the JVM-wide default zone, and restoreZone puts it back after
     * each test.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void markupIsExpandedAndLaidOutOnItsPages() throws PDFException {
        // a zone where it is now 3 PM
        int offset = (15 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY) + 36) % 24 - 12;
        // Formats those offsets as GMT+06:00 and GMT-05:00.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.US, "GMT%+03d:00", offset)));
        // Going by the expected text, $CURRENTUSER$ becomes the third argument, $DOCUMENTTITLE$
        // the fourth and $CONTENTID$ the fifth.
        WatermarkRenderer watermark = new WatermarkRenderer(null, "alice@corp.example", "bob@corp.example", "Plan", "{ID}");
        watermark.parseMarkups(MARKUP);
        PDFPage first = NativeEngine.newPage(0, 612, 792);
        PDFPage second = NativeEngine.newPage(1, 612, 792);
        Renderer renderer = NativeEngine.newRenderer();

        watermark.render(first, renderer, first.getDisplayMatrix(0, 0, 612, 792, 0));
        List<NativeEngine.DrawnText> drawn = NativeEngine.drawnTexts(renderer);
        // Only the first markup's text is drawn on the first page.
        assertEquals(1, drawn.size());
        // Formatted after the zone change, so the date is the one in the new default zone.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        String text = "bob@corp.example " + today + " Plan";
        NativeEngine.DrawnText line = drawn.get(0);
        // The colour checked next packs alpha 0x80 (50% of 255, rounded up), blue and green 0, and
        // red 0xFF.
        assertEquals(text, line.text);
        // red at 50% opacity (ABGR as the markup packs it)
        assertEquals(0x800000FF, line.color);
        // centred on the page: each glyph is half an em of the 20pt font wide
        float width = text.length() * 0.5f * 20;
        // For example, the 16-character email, a space, the 10-character date, a space and Plan
        // make 32 characters, so width is 320 and x = 306 - 160 = 146, where 306 is half of the
        // 612-point page width.
        assertEquals(306 - width / 2, line.x, 0.5f);
        // The first matrix entry equals the 20 pt font size.
        assertEquals(20f, line.matrix[0], 0.001f);

        watermark.render(second, renderer, second.getDisplayMatrix(0, 0, 612, 792, 0));
        drawn = NativeEngine.drawnTexts(renderer);
        // Five lines are expected in all: index 2 holds the content id, and indices 3 and 4 hold
        // the two lines of the last markup.
        assertEquals(5, drawn.size());
        // Its x must be 72 points, which is one inch, matching horizvalue 1.
        assertEquals("{ID}", drawn.get(2).text);
        // one inch from the left edge of the second page
        assertEquals(72f, drawn.get(2).x, 0.5f);
        // pages 2 to 2 is the second page; the block is as wide as its widest line, hours run to 23
        assertEquals("watermark", drawn.get(3).text);
        // watermark has 9 characters, so it is 90 wide and x = 306 - 45 = 261. The shorter hour
        // line must share that x.
        assertEquals(306 - 9 * 0.5f * 20 / 2, drawn.get(3).x, 0.5f);
        // At 3 PM local time, the hour line reads 15 h.
        assertEquals(new SimpleDateFormat("HH 'h'", Locale.US).format(new Date()), drawn.get(4).text);
        assertEquals(drawn.get(3).x, drawn.get(4).x, 0.001f);
    }
}
