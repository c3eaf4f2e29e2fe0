package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stub server part: the in-memory store, loaded from stubserver/seed.json at start. Tables are lists
 * of records (string fields, nested lists); "settings" is one record. Uploaded files and issued
 * verify codes live here too.
 */
final class Store {
    final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    final Map<String, Object> settings;
    /** upload ref ("upload/3.jpg") to its bytes and content type */
    final Map<String, Object[]> uploads = new HashMap<>();
    /** phone number to the last verify code issued for it */
    final Map<String, String> codes = new HashMap<>();
    String base;

    @SuppressWarnings("unchecked")
    Store() {
        Map<String, Object> seed;
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) throw new IllegalStateException("stubserver/seed.json not on the class path");
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            in.transferTo(b);
            seed = (Map<String, Object>) Json.parse(b.toString(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        settings = (Map<String, Object>) seed.remove("settings");
        for (Map.Entry<String, Object> e : seed.entrySet()) {
            tables.put(e.getKey(), (List<Map<String, Object>>) e.getValue());
        }
    }

    List<Map<String, Object>> t(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    Map<String, Object> find(String table, String field, String value) {
        if (value == null || value.isEmpty()) return null;
        for (Map<String, Object> r : t(table)) {
            if (value.equals(r.get(field))) return r;
        }
        return null;
    }

    List<Map<String, Object>> all(String table, String field, String value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : t(table)) {
            if (value != null && value.equals(r.get(field))) out.add(r);
        }
        return out;
    }

    /** Adds the record under the next free numeric id and returns that id. */
    String insert(String table, String idField, Map<String, Object> rec) {
        long max = 0;
        for (Map<String, Object> r : t(table)) {
            try {
                max = Math.max(max, Long.parseLong(String.valueOf(r.get(idField))));
            } catch (NumberFormatException ignored) {
            }
        }
        String id = String.valueOf(max + 1);
        rec.put(idField, id);
        t(table).add(rec);
        return id;
    }

    String setting(String key) {
        Object v = settings.get(key);
        return v == null ? "" : v.toString();
    }

    /** Keeps an uploaded file and returns the ref it is served under. */
    String saveUpload(String filename, String type, byte[] data) {
        String ext = "jpg";
        int dot = filename == null ? -1 : filename.lastIndexOf('.');
        if (dot >= 0 && dot < filename.length() - 1) ext = filename.substring(dot + 1).replaceAll("[^A-Za-z0-9]", "");
        String ref = "upload/" + (uploads.size() + 1) + "." + ext;
        uploads.put(ref, new Object[]{data, type == null || type.isEmpty() ? "image/" + ext : type});
        return ref;
    }

    /** An image or page ref from the store as a URL at this server; URLs and "" pass through. */
    String url(Object ref) {
        String r = ref == null ? "" : ref.toString();
        if (r.isEmpty() || r.startsWith("http://") || r.startsWith("https://")) return r;
        return base + r;
    }
}
