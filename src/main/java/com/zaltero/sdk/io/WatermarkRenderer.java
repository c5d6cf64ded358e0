/*
 * Reads an XML list of TextMarkup elements into Markup objects and draws each one as watermark
 * text on a PDF page. The constructor captures the document, the identity strings and the current
 * date and time, which expandPlaceholders uses to fill $…$ tokens in the text of each markup.
 * parseMarkups appends to the shared markups list, so it must run before render, and calling it
 * twice adds to the list. For each markup whose range covers the page, render splits the text into
 * lines, measures them, builds a scale and rotation matrix, and places the box by its alignment
 * and offsets. It then maps the base point through the page and caller matrices and draws the
 * lines from the bottom up. Parse errors and PDFException during drawing are printed and not
 * rethrown.
 */
package com.zaltero.sdk.io;

import android.text.TextUtils;
import android.util.Xml;

import com.zaltero.sdk.PDFException;
import com.zaltero.sdk.common.Font;
import com.zaltero.sdk.common.GraphState;
import com.zaltero.sdk.common.Range;
import com.zaltero.sdk.common.Renderer;
import com.zaltero.sdk.common.fxcrt.Matrix2D;
import com.zaltero.sdk.common.fxcrt.PointF;
import com.zaltero.sdk.common.fxcrt.RectF;
import com.zaltero.sdk.pdf.PDFDoc;
import com.zaltero.sdk.pdf.PDFPage;

import java.io.ByteArrayInputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;

public class WatermarkRenderer {

    /**
     * fontSize is used as the uniform text scale only when the markup's scale is 0.
     */
    class FontSpec {
        String fontName;
        float fontSize;
        boolean underline;
    }

    /**
     * horizontalAlign and verticalAlign are indices into Alignment taken from the Location type.
     * The offsets are already converted by RmsFileUtils.convertUnit from the given unit.
     */
    class Position {
        int unit;
        int horizontalAlign;
        int verticalAlign;
        float horizontalOffset;
        float verticalOffset;
    }

    /**
     * The PageRange type attribute is used as an index into values(), so 0 is All, 1 is FromTo and
     * 2 is List.
     */
    enum PageRangeType {
        All,
        FromTo,
        List
    }

    /**
     * Used for both axes and for line alignment, so index 0 means left or top, and index 2 means
     * right or bottom.
     */
    enum Alignment {
        Left_Top,
        Center,
        Right_Bottom
    }

    /**
     * One parsed TextMarkup element. The constructor defaults stand for any child element the XML
     * leaves out.
     */
    class Markup {
        FontSpec font;
        Position position;
        Range pageRange;
        boolean allPages;
        String text;
        /**
         * Packed with red in the low byte, then green, then blue. render adds alpha in the top
         * byte.
         */
        int color;
        /**
         * A percentage of the page size. 0 means size the text by the font size instead.
         */
        int scale;
        int rotation;
        int align;
        int opacity;

        Markup() {
            font = new FontSpec();
            position = new Position();
            pageRange = new Range();
            allPages = false;
            text = "";
            color = 0;
            scale = 0;
            rotation = 0;
            align = 0;
            opacity = 0;

            font.fontName = "Helvetica";
            font.fontSize = 1;
            font.underline = false;

            position.unit = 0;
            position.horizontalAlign = 0;
            position.verticalAlign = 0;
            position.horizontalOffset = 0;
            position.verticalOffset = 0;
        }
    }

    private ArrayList<Markup> markups;
    private PDFDoc pdfDoc;
    private String author;            // $AUTHOR$
    private String currentUser;        // $CURRENTUSER$ | $CURRENTUSER_EMAIL$
    private String documentTitle;    // $DOCUMENTTITLE$
    private String contentId;        // $CONTENTID$
    /**
     * These date and time strings are fixed when the object is constructed, not when render runs.
     */
    private String date;            // $DATE$
    private String year;            // $YEAR$
    private String month;            // $MONTH$
    private String day;                // $DAY$
    private String time;            // $TIME$
    private String hour;            // $HOUR$
    private String minute;            // $MINUTE$
    private String second;            // $SECOND$


    /**
     * Used to turn degrees into radians for Matrix2D.rotate.
     */
    static float PI = 3.1415927F;

    public WatermarkRenderer(PDFDoc doc, String author, String currentUser, String documentTitle, String id) {
        this.pdfDoc = doc;
        this.author = author;
        this.currentUser = currentUser;
        this.documentTitle = documentTitle;
        this.contentId = id;
        markups = new ArrayList<>();

        // The default GregorianCalendar uses the device's default time zone.
        Calendar calendar = new GregorianCalendar();
        // Calendar.MONTH is zero-based
        date = String.format("%04d-%02d-%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        year = String.format("%04d", calendar.get(Calendar.YEAR));
        month = String.format("%02d", calendar.get(Calendar.MONTH) + 1);
        day = String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH));

        // Calendar.HOUR_OF_DAY is the 24-hour field (0-23), so 3 PM is formatted as "15".
        time = String.format("%02d:%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
        hour = String.format("%02d", calendar.get(Calendar.HOUR_OF_DAY));
        minute = String.format("%02d", calendar.get(Calendar.MINUTE));
        second = String.format("%02d", calendar.get(Calendar.SECOND));
    }

    /**
     * Null or empty text gives "". String.replace throws on a null replacement, so every identity
     * string passed to the constructor must be non-null. A literal encoded CR LF becomes "\n", and
     * a tab before a newline is dropped. $CURRENTUSER$ cannot match inside $CURRENTUSER_EMAIL$,
     * because the character after the name differs.
     */
    private String expandPlaceholders(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return text.replace("&#x0D;&#x0A;", "\n")
                .replace("\t\n", "\n")
                .replace("$AUTHOR$", author)
                .replace("$CURRENTUSER$", currentUser)
                .replace("$CURRENTUSER_EMAIL$", currentUser)
                .replace("$DOCUMENTTITLE$", documentTitle)
                .replace("$DATE$", date)
                .replace("$YEAR$", year)
                .replace("$MONTH$", month)
                .replace("$DAY$", day)
                .replace("$TIME$", time)
                .replace("$HOUR$", hour)
                .replace("$MINUTE$", minute)
                .replace("$SECOND$", second)
                .replace("$CONTENTID$", contentId);
    }

    /*
    <TextMarkups>
	<TextMarkup>
		<Font name="Times New Roman" size="21" underline="true"/>

		<Color r="24" g="244" b="219"/>
		<TextAlign value="0"/>
		<Rotation value="30"/>
		<Opacity value="50"/>
		<Scale value="20"/>

		<PageRange type="2" subtype="0" pages="1-3,5,6-8" />

		<Location type="0" unit="0" horizvalue="0" vertvalue="0"/>
		This is a test.
		$AUTHOR$ $DATE$ $TIME$</TextMarkup>

    <TextMarkup>...</TextMarkup>
	*/
    public void parseMarkups(String content) {
        // The parse is streaming and stateful. markup stays null until the first TextMarkup start
        // tag, and any known child element before that makes the method return early. A missing
        // attribute or a bad number throws, which ends the parse at the catch below, and markups
        // completed before that point stay in the list.
        XmlPullParser xmlPullParser = Xml.newPullParser();
        try {
            xmlPullParser.setInput(new ByteArrayInputStream(content.getBytes(Charset.forName("UTF-8"))), "UTF-8");

            Markup markup = null;
            String propertyName = "";    // current element name, e.g. 'TextMarkup', 'Font', 'Color', 'TextAlign', 'Rotation', 'Opacity', 'Scale', 'PageRange', 'Location'

            int eventType = xmlPullParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        propertyName = xmlPullParser.getName();

                        // Each TextMarkup start creates a fresh Markup, and the child elements
                        // that follow fill it.
                        if (propertyName.equalsIgnoreCase("TextMarkup")) {
                            markup = new Markup();

                        } else if (propertyName.equalsIgnoreCase("Font")) {
                            if (markup == null) {
                                return;
                            }
                            markup.font.fontName = xmlPullParser.getAttributeValue("", "name");
                            markup.font.fontSize = Float.parseFloat(xmlPullParser.getAttributeValue("", "size"));
                            markup.font.underline = Boolean.parseBoolean(xmlPullParser.getAttributeValue("", "underline"));
                        } else if (propertyName.equalsIgnoreCase("Color")) {
                            if (markup == null) {
                                return;
                            }
                            int r = Integer.parseInt(xmlPullParser.getAttributeValue("", "r"));
                            int g = Integer.parseInt(xmlPullParser.getAttributeValue("", "g"));
                            int b = Integer.parseInt(xmlPullParser.getAttributeValue("", "b"));

                            // Example: r=24, g=244, b=219 gives 24 | 62464 | 14352384 = 14414872.
                            markup.color = r | (g << 8) | (b << 16);
                        } else if (propertyName.equalsIgnoreCase("TextAlign")) {
                            if (markup == null) {
                                return;
                            }

                            markup.align = Integer.parseInt(xmlPullParser.getAttributeValue("", "value"));
                        } else if (propertyName.equalsIgnoreCase("Rotation")) {
                            if (markup == null) {
                                return;
                            }

                            markup.rotation = Integer.parseInt(xmlPullParser.getAttributeValue("", "value"));
                        } else if (propertyName.equalsIgnoreCase("Opacity")) {
                            if (markup == null) {
                                return;
                            }

                            markup.opacity = Integer.parseInt(xmlPullParser.getAttributeValue("", "value"));
                        } else if (propertyName.equalsIgnoreCase("Scale")) {
                            if (markup == null) {
                                return;
                            }

                            markup.scale = Integer.parseInt(xmlPullParser.getAttributeValue("", "value"));
                        } else if (propertyName.equalsIgnoreCase("PageRange")) {
                            if (markup == null) {
                                return;
                            }

                            int pageRangeType = Integer.parseInt(xmlPullParser.getAttributeValue("", "type"));
                            int subType = Integer.parseInt(xmlPullParser.getAttributeValue("", "subtype"));
                            // A type outside 0 to 2 throws, which the outer catch handles. Type 1
                            // (FromTo) falls through to the final else branch.
                            if (PageRangeType.values()[pageRangeType] == PageRangeType.All) {
                                markup.allPages = true;
                            } else if (PageRangeType.values()[pageRangeType] == PageRangeType.List) {
                                markup.allPages = false;

                                // Example: "1-3,5,6-8" becomes ",1-3,5,6-8" once the comma is
                                // prepended. The range loop adds segments 0–2 and 5–7 and removes
                                // ",1-3" and ",6-8". The single-page loop then adds 4–4 from ",5".
                                // Page numbers in the XML start at 1, and the segments start at 0.
                                String pages = xmlPullParser.getAttributeValue("", "pages");
                                pages = pages.replace(" ", "");
                                pages = RmsFileUtils.trimChar(pages, ',');

                                StringBuilder builder = new StringBuilder(pages);
                                // The leading comma lets the first entry match the same
                                // comma-prefixed patterns as the others.
                                builder.insert(0, ',');
                                pages = builder.toString();

                                // each match starts with the separating comma, which is skipped below
                                Pattern pattern = Pattern.compile(",(\\d+)-(\\d+)");
                                Matcher matcher = pattern.matcher(pages);
                                // The matcher keeps scanning the string it was created on, so
                                // removing matches from pages does not disturb this loop. Only the
                                // single-page loop sees the reduced string.
                                while (matcher.find()) {
                                    String arg = matcher.group();
                                    pages = pages.replace(arg, "");

                                    int index = arg.indexOf("-");
                                    int fromPage = Integer.parseInt(arg.substring(1, index)) - 1;
                                    int toPage = Integer.parseInt(arg.substring(index + 1)) - 1;
                                    markup.pageRange.addSegment(fromPage, toPage, subType);
                                }

                                pattern = Pattern.compile("(,\\d+)");
                                matcher = pattern.matcher(pages);
                                while (matcher.find()) {
                                    int page = Integer.parseInt(matcher.group().substring(1)) - 1;
                                    markup.pageRange.addSegment(page, page, subType);
                                }
                            } else {
                                markup.allPages = false;
                                // FromTo pages start at 1 too, so the minus one applied to List
                                // pages is applied here as well.
                                int fromPage = Integer.parseInt(xmlPullParser.getAttributeValue("", "from")) - 1;
                                int toPage = Integer.parseInt(xmlPullParser.getAttributeValue("", "to")) - 1;
                                markup.pageRange.addSegment(fromPage, toPage, subType);
                            }
                        } else if (propertyName.equalsIgnoreCase("Location")) {
                            if (markup == null) {
                                return;
                            }

                            // Example: type 5 gives horizontalAlign 1 (Center) and verticalAlign 2
                            // (Right_Bottom). Types 0 to 8 cover all nine positions.
                            int location = Integer.parseInt(xmlPullParser.getAttributeValue("", "type"));
                            markup.position.horizontalAlign = location / 3;
                            markup.position.verticalAlign = location % 3;
                            markup.position.unit = Integer.parseInt(xmlPullParser.getAttributeValue("", "unit"));
                            float horizOffset = Float.parseFloat(xmlPullParser.getAttributeValue("", "horizvalue"));
                            float vertOffset = Float.parseFloat(xmlPullParser.getAttributeValue("", "vertvalue"));
                            markup.position.horizontalOffset = RmsFileUtils.convertUnit(markup.position.unit, horizOffset);
                            markup.position.verticalOffset = RmsFileUtils.convertUnit(markup.position.unit, vertOffset);

                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // A markup is kept only when its end tag is reached, so a TextMarkup still
                        // open at the end of the document, or when an error occurs, is not added.
                        if (markup != null && xmlPullParser.getName().equalsIgnoreCase("TextMarkup")) {
                            markups.add(markup);
                        }
                        // After a child element closes, the state goes back to TextMarkup so that
                        // text after the child still counts as markup text. After </TextMarkup> it
                        // becomes "" so text between markups is ignored.
                        propertyName = xmlPullParser.getName().equalsIgnoreCase("TextMarkup") ? "" : "TextMarkup";
                        break;

                    case XmlPullParser.TEXT:
                        // Only text directly inside TextMarkup is kept, before or after its child
                        // elements; the whitespace between elements is skipped.
                        if (markup == null || !propertyName.equalsIgnoreCase("TextMarkup") || xmlPullParser.isWhitespace()) {
                            break;
                        }

                        // Each text event overwrites text, so when the text is split around child
                        // elements, only the last piece is kept.
                        markup.text = expandPlaceholders(xmlPullParser.getText());
                        break;
                    default:
                        break;
                }

                eventType = xmlPullParser.next();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * matrix2D is the caller's page-to-device matrix. A missing or empty page or renderer, or a
     * null matrix, makes the call draw nothing. Nothing is drawn unless parseMarkups has added
     * markups first.
     */
    public void render(PDFPage page, Renderer renderer, Matrix2D matrix2D) {
        if (markups == null) {
            return;
        }

        try {

            if (page == null || page.isEmpty()) {
                return;
            }

            if (renderer == null || renderer.isEmpty()) {
                return;
            }

            if (null == matrix2D) {
                return;
            }

            float pageWidth = page.getWidth();
            float pageHeight = page.getHeight();

            // page display matrix
            Matrix2D pageMatrix = page.getDisplayMatrix(0, 0, (int) pageWidth, (int) pageHeight, 0);

            // inverse of the page display matrix
            Matrix2D pageMatrixReverse = new Matrix2D();
            pageMatrixReverse.setReverse(pageMatrix);

            GraphState gs = new GraphState();
            gs.setLine_width((float) 1.0);

            // render the watermark on page
            for (int i = 0; i < markups.size(); i++) {
                // If this watermark is not applied for this page, skip it.
                Markup markup = markups.get(i);
                // page.getIndex is zero-based, which matches the segments that parseMarkups builds
                // from 1-based numbers.
                boolean inRange = markup.allPages || markup.pageRange.isInRange(page.getIndex());
                if (!inRange) {
                    continue;
                }

                // opacity
                int color = markup.color | RmsFileUtils.percentToAlpha(markup.opacity) << 24;

                // text
                ArrayList<String> texts = new ArrayList<String>();
                int textLength = markup.text.length();

                int startIndex = 0;
                // Splits on "\n". Example: "ab\n\ncd" gives ["ab", " ", "cd"], where the empty
                // middle line becomes a space. A trailing "\n" adds no extra line, and empty text
                // gives no lines at all.
                for (int index = 0; index < textLength; ++index) {
                    if (markup.text.charAt(index) == '\n' || index == textLength - 1) {
                        int endIndex = index + (index == (textLength - 1) && (markup.text.charAt(index) != '\n') ? 1 : 0);
                        int len = endIndex - startIndex;
                        if (len > 0) {
                            String line = markup.text.substring(startIndex, startIndex + len);
                            texts.add(line);
                        } else {
                            texts.add(" ");
                        }

                        startIndex = index + 1;
                    }
                }

                // These are in text space at size 1. Each line is 1.2 high, so height is the line
                // count times 1.2.
                float ascent = (float) 1.2;
                float descent = (float) 0.3;

                float width = 0;
                float height = texts.size() * ascent;

                // text's width: the width of the widest line
                Font pdfFont = new Font(markup.font.fontName, 1, 1, 0);

                for (int m = 0; m < texts.size(); m++) {
                    String text = texts.get(m);

                    float lineWidth = 0;
                    for (int n = 0; n < text.length(); n++) {
                        float textWidth = pdfFont.getCharWidth(text.charAt(n));
                        lineWidth += textWidth / 1000;
                    }
                    width = Math.max(width, lineWidth);
                }

                Matrix2D baseMatrix = new Matrix2D();

                // scale
                if (markup.scale != 0) {
                    final float scale = markup.scale;

                    Matrix2D m = new Matrix2D();
                    final float rotation = markup.rotation;
                    // This rotation is used only to measure the rotated bounds. baseMatrix gets
                    // its own rotation after scaling.
                    m.rotate((rotation / 180f * PI), false);

                    RectF rectF = new RectF(0, 0, width, height);
                    rectF = transformBounds(new PointF[]{
                            new PointF(0, 0),
                            new PointF(width, 0),
                            new PointF(width, height),
                            new PointF(0, height)
                    }, m, pageMatrix);

                    float resizeLevel = Math.min(pageWidth * scale / 100 / rectF.width(), pageHeight * scale / 100 / rectF.height());
                    baseMatrix.scale(resizeLevel, resizeLevel, false);
                } else {
                    // font size
                    float fontSize = markup.font.fontSize;
                    baseMatrix.scale(fontSize, fontSize, false);
                }

                // rotation
                final float rotation = markup.rotation;
                baseMatrix.rotate((rotation / 180f * PI), false);

                // get base point
                Matrix2D baseMatrix1 = new Matrix2D(baseMatrix.getA(), baseMatrix.getB(),
                        baseMatrix.getC(), baseMatrix.getD(), baseMatrix.getE(), baseMatrix.getF());
                baseMatrix1.concat(matrix2D, false);

                Matrix2D matrix2D_ = new Matrix2D();
                matrix2D_.setReverse(baseMatrix1);

                RectF bbox = new RectF(0, 0, width, height);

                PointF[] outPoints = new PointF[]{
                        new PointF(0, 0),
                        new PointF(width, 0),
                        new PointF(width, height),
                        new PointF(0, height)
                };

                // get bbox of text
                RectF rectF = transformBounds(outPoints, baseMatrix, pageMatrix);

                Float baseX = 0f;
                Float baseY = 0f;

                // Left puts the box's left edge at 0, Center centres it on the page, and Right
                // puts its right edge at the page width. For Right, a positive offset moves the
                // text left. Example: page width 612 with box edges 10 and 110 centred gives 306 −
                // 60 = 246.
                Alignment horizontalAlign = Alignment.values()[markup.position.horizontalAlign];
                int up = 1;
                switch (horizontalAlign) {
                    case Left_Top:
                        baseX = 0 - rectF.getLeft();
                        up = 1;
                        break;
                    case Center:
                        baseX = (pageWidth / 2.0f) - (rectF.getLeft() + rectF.getRight()) / 2.0f;
                        up = 1;
                        break;
                    case Right_Bottom:
                        baseX = pageWidth - rectF.getRight();
                        up = -1;
                        break;
                }
                // Adding the mapped origin turns the box shift into the position of the text
                // origin itself.
                baseX += outPoints[0].getX();
                baseX += up * markup.position.horizontalOffset;

                Alignment verticalAlign = Alignment.values()[markup.position.verticalAlign];
                // transformBounds gives bottom as the smallest y and top as the largest. So
                // Left_Top puts the box's smallest y at 0 and Right_Bottom puts its largest y at
                // the page height. A positive offset adds to y for Left_Top and subtracts for
                // Center and Right_Bottom.
                switch (verticalAlign) {
                    case Left_Top:
                        baseY = 0 - rectF.getBottom();
                        up = 1;
                        break;
                    case Center:
                        baseY = (pageHeight / 2.0f) - (rectF.getTop() + rectF.getBottom()) / 2.0f;
                        up = -1;
                        break;
                    case Right_Bottom:
                        baseY = pageHeight - rectF.getTop();
                        up = -1;
                        break;
                }
                baseY += outPoints[0].getY();
                baseY += up * markup.position.verticalOffset;

                float basePointX = baseX;
                float basePointY = baseY;

                // The display-space base point goes back to page space, then to device through
                // matrix2D, then into unscaled text space through matrix2D_. Line offsets can then
                // be added in text units before baseMatrix1 maps each line back to device.
                float deviceX = pageMatrixReverse.getA() * basePointX + pageMatrixReverse.getC() * basePointY + pageMatrixReverse.getE();
                float deviceY = pageMatrixReverse.getB() * basePointX + pageMatrixReverse.getD() * basePointY + pageMatrixReverse.getF();

                float tempX = matrix2D.getA() * deviceX + matrix2D.getC() * deviceY + matrix2D.getE();
                float tempY = matrix2D.getB() * deviceX + matrix2D.getD() * deviceY + matrix2D.getF();

                float pdfX = matrix2D_.getA() * tempX + matrix2D_.getC() * tempY + matrix2D_.getE();
                float pdfY = matrix2D_.getB() * tempX + matrix2D_.getD() * tempY + matrix2D_.getF();

                // Raising the baseline by the descent keeps the descenders of the bottom line
                // inside the placed box.
                float baseline = pdfY + descent;
                // render bottom->up, text by text. and baseX, baseY is the left-bottom point.
                for (int m = texts.size() - 1; m >= 0; m--) {
                    float baseLineKeepTextVertical2BaseLine = (texts.size() - 1 - m) * ascent + baseline;

                    String text = texts.get(m);

                    float rowWidth = 0;
                    for (int n = 0; n < text.length(); n++) {
                        float textWidth = pdfFont.getCharWidth(text.charAt(n));
                        rowWidth += textWidth / 1000;
                    }

                    float baseLine;
                    // Lines are aligned inside the widest line. Example: with width 10 and a row
                    // width of 6, Center shifts the row by 2 and Right_Bottom by 4.
                    Alignment alignment = Alignment.values()[markup.align];
                    switch (alignment) {
                        case Center:
                            baseLine = pdfX + (width - rowWidth) / 2;
                            break;
                        case Right_Bottom:
                            baseLine = pdfX + width - rowWidth;
                            break;
                        default:
                            baseLine = pdfX;
                            break;
                    }

                    // Maps the line's start point from text space to device, and the same matrix
                    // is passed to drawTextString.
                    float x = baseMatrix1.getA() * baseLine + baseMatrix1.getC() * baseLineKeepTextVertical2BaseLine + baseMatrix1.getE();
                    float y = baseMatrix1.getB() * baseLine + baseMatrix1.getD() * baseLineKeepTextVertical2BaseLine + baseMatrix1.getF();

                    renderer.drawTextString(pdfDoc, text, gs, x, y, pdfFont, 1, baseMatrix1, color, 0xFFFFFF);
                }
            }
        } catch (PDFException e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies matrix1 and then matrix2 to each point, writing the results back into inPoints,
     * which callers read afterwards. It returns the axis-aligned bounds, with top as the largest y
     * and bottom as the smallest. inPoints must hold at least one point.
     */
    RectF transformBounds(PointF[] inPoints, Matrix2D matrix1, Matrix2D matrix2) {
        for (int n = 0; n < inPoints.length; n++) {
            Float x = inPoints[n].getX();
            Float y = inPoints[n].getY();

            float x1 = matrix1.getA() * x + matrix1.getC() * y + matrix1.getE();
            float y1 = matrix1.getB() * x + matrix1.getD() * y + matrix1.getF();

            float xOut = matrix2.getA() * x1 + matrix2.getC() * y1 + matrix2.getE();
            float yOut = matrix2.getB() * x1 + matrix2.getD() * y1 + matrix2.getF();

            inPoints[n].set(xOut, yOut);
        }

        RectF outRect = new RectF();

        outRect.setLeft(inPoints[0].getX());
        outRect.setRight(inPoints[0].getX());
        outRect.setBottom(inPoints[0].getY());
        outRect.setTop(inPoints[0].getY());

        for (int i = 0; i < inPoints.length; i++) {
            if (outRect.getLeft() > inPoints[i].getX()) {
                outRect.setLeft(inPoints[i].getX());
            }
            if (outRect.getRight() < inPoints[i].getX()) {
                outRect.setRight(inPoints[i].getX());
            }
            if (outRect.getTop() < inPoints[i].getY()) {
                outRect.setTop(inPoints[i].getY());
            }
            if (outRect.getBottom() > inPoints[i].getY()) {
                outRect.setBottom(inPoints[i].getY());
            }
        }

        return outRect;
    }


}
