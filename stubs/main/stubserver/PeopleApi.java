/*
 * Stand-in server area: people and resources (the contacts tree of departments, sub-departments and their members, the
 * signed-in user's own profile, and the resource manager's type menu and resource list). Data in people.json; members
 * who have an account are read from the server's users, so the tree shows their current details.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

import static stubserver.StubServer.list;
import static stubserver.StubServer.ok;

final class PeopleApi implements StubServer.Api {

    private static final int PAGE_SIZE = 10;
    private static final String[] CONTACT_FIELDS = {"name", "phone", "position", "email", "headPortrait"};
    private static final String[] PROFILE_FIELDS = {"id", "name", "account", "gender", "phone", "idNo", "resourceCode",
            "userTypeCode", "email"};

    private final StubServer server;
    private final JsonObject data;

    PeopleApi(StubServer server) throws IOException {
        this.server = server;
        data = server.load("people.json");
    }

    @Override
    public synchronized Object handle(StubServer.Call c, StubServer.Session s) {
        if (s == null) {
            return null;
        }
        switch (c.path) {
            case "rest/dailywork/selectMailList":
                return list(departments(data.getAsJsonArray("departments")));
            case "rest/user/info": {
                JsonObject d = new JsonObject();
                d.add("user", pick(s.user, PROFILE_FIELDS));
                return ok(d);
            }
            case "rest/resource/menuList":
                return list(data.getAsJsonArray("resourceMenus").deepCopy());
            case "rest/resource/list":
                return resources(c);
            default:
                return null;
        }
    }

    /** Departments as the app reads them: departmentName, users[] (the members' cards) and sub[] (always present). */
    private JsonArray departments(JsonArray from) {
        JsonArray out = new JsonArray();
        for (JsonElement e : from) {
            JsonObject d = e.getAsJsonObject();
            JsonObject node = new JsonObject();
            node.addProperty("departmentName", d.get("departmentName").getAsString());
            JsonArray users = new JsonArray();
            for (JsonElement phone : d.getAsJsonArray("users")) {
                JsonObject member = member(phone.getAsString());
                if (member != null) {
                    users.add(member);
                }
            }
            node.add("users", users);
            node.add("sub", departments(d.getAsJsonArray("sub")));
            out.add(node);
        }
        return out;
    }

    /** A member's card: from the account if the person has one, otherwise from the contacts list. */
    private JsonObject member(String phone) {
        JsonObject account = server.user(phone);
        if (account != null) {
            return pick(account, CONTACT_FIELDS);
        }
        for (JsonElement e : data.getAsJsonArray("contacts")) {
            if (phone.equals(e.getAsJsonObject().get("phone").getAsString())) {
                return pick(e.getAsJsonObject(), CONTACT_FIELDS);
            }
        }
        return null;
    }

    private static JsonObject pick(JsonObject from, String[] fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) {
            o.addProperty(f, from.has(f) && !from.get(f).isJsonNull() ? from.get(f).getAsString() : "");
        }
        return o;
    }

    /** One page of resources, filtered by type, grade, state and report (exact, when given) and keyword (in the name). */
    private Object resources(StubServer.Call c) {
        JsonArray matches = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("resources")) {
            JsonObject r = e.getAsJsonObject();
            if (matches(r, "type", c.q("type")) && matches(r, "grade", c.q("grade")) && matches(r, "state", c.q("state"))
                    && matches(r, "report", c.q("report")) && r.get("name").getAsString().contains(c.q("keyword"))) {
                matches.add(r.deepCopy());
            }
        }
        int page;
        try {
            page = Math.max(1, Integer.parseInt(c.q("page")));
        } catch (NumberFormatException e) {
            page = 1;
        }
        JsonArray datas = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(matches.size(), page * PAGE_SIZE); i++) {
            datas.add(matches.get(i));
        }
        JsonObject reply = list(datas);
        reply.addProperty("total", matches.size());
        return reply;
    }

    private static boolean matches(JsonObject r, String field, String wanted) {
        return wanted.isEmpty() || wanted.equals(r.get(field).getAsString());
    }
}
