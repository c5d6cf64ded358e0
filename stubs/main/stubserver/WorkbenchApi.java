/*
 * Stand-in server area: the main screen and the workbench (bottom bar, menu grid, each user's daily-work and shortcut
 * lists with add/delete/sort, menu clicks, QR login confirmation) and the version server (app.vendor.example). Data in
 * workbench.json; the users' lists, clicks and confirmed QR codes live in memory.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.list;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.result;

final class WorkbenchApi implements StubServer.Api {

    private final JsonObject data;
    private final Map<Long, JsonObject> menus = new HashMap<>();
    private final Map<String, List<Long>> lists = new HashMap<>();   // userId:dailywork|shortcut -> menu ids in order
    private final Map<String, Integer> clicks = new HashMap<>();     // userId:menuId -> count
    private final Map<String, String> qrLogins = new HashMap<>();    // QR token -> account that confirmed it

    WorkbenchApi(StubServer server) throws IOException {
        data = server.load("workbench.json");
        for (JsonElement e : data.getAsJsonArray("menus")) {
            menus.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
        }
    }

    @Override
    public synchronized Object handle(StubServer.Call c, StubServer.Session s) {
        if (c.path.equals("appserives/Services.aspx")) {
            return version(c.q("appId"), c.q("version"));
        }
        if (c.path.startsWith("appserives/download/") && c.path.endsWith(".apk")) {
            return ("apk " + c.path.substring(c.path.lastIndexOf('/') + 1)).getBytes(StandardCharsets.UTF_8);
        }
        if (s == null) {
            return null;
        }
        String uid = s.user.get("id").getAsString();
        switch (c.path) {
            case "rest/workbench/footmenus":
                return ok(data.getAsJsonObject("footmenus"));
            case "rest/workbench/menus":
                return list(groups(uid));
            case "rest/menuClick/save":
                return click(uid, c.q("menuId"));
            case "rest/authQR":
                return authQR(c.q("token"), s.user.get("account").getAsString());
            default:
                break;
        }
        String[] parts = c.path.split("/");
        if (parts.length != 3 || !parts[0].equals("rest") || !(parts[1].equals("dailywork") || parts[1].equals("shortcut"))) {
            return null;
        }
        String kind = parts[1];
        switch (parts[2]) {
            case "selectAll":
                return ok(candidates(uid, kind));
            case "setting":
                return setting(uid, kind, c.q("menuId"));
            case "delete":
                return delete(uid, kind, c.q("menuId"));
            case "sort":
                return sort(uid, kind, c.q("menuIds"));
            default:
                return null;
        }
    }

    /** The user's list of a kind (daily work or shortcut), starting from the kind's initial ids. */
    private List<Long> listOf(String uid, String kind) {
        return lists.computeIfAbsent(uid + ":" + kind, k -> {
            List<Long> ids = new ArrayList<>();
            for (JsonElement e : data.getAsJsonObject(kind).getAsJsonArray("initial")) {
                ids.add(e.getAsLong());
            }
            return ids;
        });
    }

    private boolean allowed(String kind, long id) {
        for (JsonElement e : data.getAsJsonObject(kind).getAsJsonArray("menuIds")) {
            if (e.getAsLong() == id) {
                return true;
            }
        }
        return false;
    }

    private JsonObject group(int id, String name, int tag, List<Long> ids) {
        JsonObject g = new JsonObject();
        g.addProperty("id", id);
        g.addProperty("name", name);
        g.addProperty("tag", tag);
        JsonArray sub = new JsonArray();
        for (Long menuId : ids) {
            sub.add(menus.get(menuId).deepCopy());
        }
        g.add("subMenus", sub);
        return g;
    }

    /** The workbench: the user's daily work and shortcuts (editable, tag 1), then the fixed sections. */
    private JsonArray groups(String uid) {
        JsonArray datas = new JsonArray();
        for (String kind : new String[]{"dailywork", "shortcut"}) {
            JsonObject k = data.getAsJsonObject(kind);
            datas.add(group(k.get("id").getAsInt(), k.get("name").getAsString(), 1, listOf(uid, kind)));
        }
        for (JsonElement e : data.getAsJsonArray("sections")) {
            JsonObject sec = e.getAsJsonObject();
            List<Long> ids = new ArrayList<>();
            for (JsonElement id : sec.getAsJsonArray("menuIds")) {
                ids.add(id.getAsLong());
            }
            datas.add(group(sec.get("id").getAsInt(), sec.get("name").getAsString(), 0, ids));
        }
        return datas;
    }

    /** The menus of a kind that the user can still add. */
    private JsonObject candidates(String uid, String kind) {
        JsonObject k = data.getAsJsonObject(kind);
        List<Long> mine = listOf(uid, kind);
        List<Long> ids = new ArrayList<>();
        for (JsonElement e : k.getAsJsonArray("menuIds")) {
            if (!mine.contains(e.getAsLong())) {
                ids.add(e.getAsLong());
            }
        }
        return group(k.get("id").getAsInt(), "全部功能", 1, ids);
    }

    private static Long id(String s) {
        try {
            return Long.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private Object setting(String uid, String kind, String menuId) {
        Long id = id(menuId);
        if (id == null || !allowed(kind, id)) {
            return result(1, "菜单不存在");
        }
        List<Long> mine = listOf(uid, kind);
        if (!mine.contains(id)) {
            mine.add(id);
        }
        return result(0, "success");
    }

    private Object delete(String uid, String kind, String menuId) {
        Long id = id(menuId);
        if (id == null || !allowed(kind, id)) {
            return result(1, "菜单不存在");
        }
        listOf(uid, kind).remove(id);
        return result(0, "success");
    }

    /** A new order for the user's list: the same menus, each once. */
    private Object sort(String uid, String kind, String menuIds) {
        List<Long> mine = listOf(uid, kind);
        List<Long> order = new ArrayList<>();
        for (String part : menuIds.split(",")) {
            Long id = id(part.trim());
            if (id == null || !mine.contains(id) || order.contains(id)) {
                return result(1, "排序与列表不符");
            }
            order.add(id);
        }
        if (order.size() != mine.size()) {
            return result(1, "排序与列表不符");
        }
        mine.clear();
        mine.addAll(order);
        return result(0, "success");
    }

    private Object click(String uid, String menuId) {
        Long id = id(menuId);
        if (id == null || !menus.containsKey(id)) {
            return result(1, "菜单不存在");
        }
        clicks.merge(uid + ":" + id, 1, Integer::sum);
        return result(0, "success");
    }

    /** Confirms a web login shown as a QR code; each code is good once. */
    private Object authQR(String token, String account) {
        if (token.isEmpty()) {
            return result(1, "二维码无效");
        }
        if (qrLogins.containsKey(token)) {
            return result(1, "二维码已失效");
        }
        qrLogins.put(token, account);
        return result(0, "success");
    }

    /** The version server: is the current version newer than the caller's? */
    private Object version(String appId, String version) {
        JsonObject current = data.getAsJsonObject("version");
        if (!current.get("appId").getAsString().equals(appId) || version.isEmpty()) {
            return result(1, "应用不存在");
        }
        JsonObject d = new JsonObject();
        d.addProperty("update", compare(current.get("version").getAsString(), version) > 0);
        d.addProperty("version", current.get("version").getAsString());
        d.addProperty("downUrl", current.get("downUrl").getAsString());
        d.addProperty("content", current.get("content").getAsString());
        return ok(d);
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0;
            int q = i < y.length ? number(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
