/*
 * Stand-in server area: files and the OA file service (part of the stand-in for the backend servers, see StubServer).
 * Documents (files/<name>: PDFs made from their text, other names as plain text), the OA single sign-on token
 * (oa/sso/token?account=) and the OA attachments (info and file, both asked with that token in the x-token header).
 * The data is in files.json beside this file.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class FilesApi implements StubServer.Api {

    private static final String ATTACHMENT = "app/x_processplatform_assemble_surface/jaxrs/attachment/";
    private static final int LINES_PER_PAGE = 40;

    private final StubServer server;
    private final JsonObject data;
    /** OA token -> account it was issued to. */
    private final Map<String, String> oaTokens = new ConcurrentHashMap<>();

    FilesApi(StubServer server) throws IOException {
        this.server = server;
        data = server.load("files.json");
    }

    @Override
    public Object handle(StubServer.Call c, StubServer.Session s) {
        if (c.path.equals("oa/sso/token")) {
            JsonObject u = server.user(c.q("account"));
            if (u == null) {
                return StubServer.result(1, "用户不存在");
            }
            String token = UUID.randomUUID().toString();
            oaTokens.put(token, u.get("account").getAsString());
            JsonObject d = new JsonObject();
            d.addProperty("token", token);
            return StubServer.ok(d);
        }
        if (c.path.startsWith(ATTACHMENT)) {
            // The file at .../attachment/download/<id>, its description at .../attachment/<id>; a token this server
            // did not issue gets nothing (404), as for an unknown id.
            boolean download = c.path.startsWith(ATTACHMENT + "download/");
            JsonObject a = find("oaAttachments", "id", c.path.substring(c.path.lastIndexOf('/') + 1));
            if (a == null || !oaTokens.containsKey(c.header("x-token"))) {
                return null;
            }
            if (download) {
                return content(a);
            }
            JsonObject d = new JsonObject();
            d.addProperty("id", a.get("id").getAsString());
            d.addProperty("name", a.get("name").getAsString());
            d.addProperty("length", content(a).length);
            return StubServer.ok(d);
        }
        if (c.path.startsWith("files/")) {
            JsonObject doc = find("documents", "name", c.path.substring("files/".length()));
            return doc == null ? null : content(doc);
        }
        return null;
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A .pdf entry as a PDF of its title and lines; anything else as the lines in plain text. */
    private static byte[] content(JsonObject entry) {
        List<String> lines = new ArrayList<>();
        for (JsonElement e : entry.getAsJsonArray("lines")) {
            lines.add(e.getAsString());
        }
        if (entry.get("name").getAsString().endsWith(".pdf")) {
            return pdf(entry.get("title").getAsString(), lines);
        }
        return String.join("\n", lines).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * A small valid PDF: A4 pages of text in the standard Chinese font STSong-Light (not embedded, UCS-2 encoding),
     * the title on the first page.
     */
    static byte[] pdf(String title, List<String> lines) {
        List<String> all = new ArrayList<>();
        all.add(title);
        all.add("");
        all.addAll(lines);
        int pages = (all.size() + LINES_PER_PAGE - 1) / LINES_PER_PAGE;
        // Objects: 1 catalog, 2 pages, 3 font, 4 CID font, 5 descriptor, then a page and its content per page.
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int p = 0; p < pages; p++) {
            kids.append(6 + 2 * p).append(" 0 R ");
        }
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids.toString().trim() + "] /Count " + pages + " >>");
        objects.add("<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [4 0 R] >>");
        objects.add("<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light"
                + " /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >> /FontDescriptor 5 0 R >>");
        objects.add("<< /Type /FontDescriptor /FontName /STSong-Light /Flags 6 /FontBBox [-25 -254 1000 880]"
                + " /ItalicAngle 0 /Ascent 880 /Descent -120 /CapHeight 880 /StemV 93 >>");
        for (int p = 0; p < pages; p++) {
            StringBuilder text = new StringBuilder("BT /F1 14 Tf 18 TL 56 786 Td\n");
            for (String line : all.subList(p * LINES_PER_PAGE, Math.min(all.size(), (p + 1) * LINES_PER_PAGE))) {
                text.append('<');
                for (char ch : line.toCharArray()) {
                    text.append(String.format("%04X", (int) ch));
                }
                text.append("> Tj T*\n");
            }
            text.append("ET");
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >>"
                    + " /Contents " + (7 + 2 * p) + " 0 R >>");
            objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.size());
            write(out, (i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n");
        }
        int xref = out.size();
        StringBuilder table = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            table.append(String.format("%010d 00000 n \n", offset));
        }
        table.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        write(out, table.toString());
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.US_ASCII);
        out.write(b, 0, b.length);
    }
}
