// Stand-in for the app's own server (not available): the file store that replaces the Qiniu cloud
// for the app's Qiniu upload replacement.
//
//   POST /upload
//     Body either multipart/form-data with the fields
//         file   the bytes (required; any part with a filename also counts as the file)
//         key    the object key the client chose (optional; without it the key is the hash)
//         token  the qnToken from GET api/image/uploadToken (optional; refused when given but unknown)
//     or the raw bytes as the whole body, with key (and token) as query parameters:
//         POST /upload?key=<key>&token=<qnToken>
//     A second upload under the same key replaces the first.
//     200 -> {"key":"...","hash":"...","width":w,"height":h,"size":n,"mimeType":"...","url":"http://127.0.0.1:<port>/file/<key>"}
//            (hash is Qiniu's etag of the bytes; width/height are 0 unless the bytes are a PNG/JPEG/GIF/BMP image)
//     400/401 -> {"error":"..."}  (not the app envelope: this answers as the cloud store would)
//   GET /file/<key>   the stored bytes (404 when unknown). The app then sends the key (as
//                     api/user/avatar, api/bottle images, api/user/info avatar_url, feedback images
//                     do), and the backend turns a known key into this URL.
//   GET /art/<name>.png   placeholder pictures for what the app's own server would serve (the real art can't be had):
//                     one solid PNG per kind, one colour per ball level (ball-1..5) and VIP level (vip-1..4),
//                     banner, notice; State.artUrl gives their URLs.
package standin.backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

final class UploadRoutes {
    private static final int BLOCK = 4 * 1024 * 1024;
    private static final Map<String, Integer> ART = Map.ofEntries(
            Map.entry("ball-1.png", 0x43A047), Map.entry("ball-2.png", 0x1E88E5), Map.entry("ball-3.png", 0x8E24AA),
            Map.entry("ball-4.png", 0xFB8C00), Map.entry("ball-5.png", 0xE53935),
            Map.entry("vip-1.png", 0xB87333), Map.entry("vip-2.png", 0xB0BEC5), Map.entry("vip-3.png", 0xFFC107),
            Map.entry("vip-4.png", 0x4DD0E1), Map.entry("banner.png", 0x3949AB), Map.entry("notice.png", 0x00897B));
    private final State s;

    UploadRoutes(State s) {
        this.s = s;
    }

    void register(StandInBackend b) {
        b.route("POST", "upload", false, this::upload);
        b.route("GET", "file/{key...}", false, r -> {
            State.Upload f = s.files.get(r.param("key"));
            if (f == null) return new StandInBackend.Raw(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return new StandInBackend.Raw(200, f.mimeType, f.bytes);
        });
        b.route("GET", "art/{name}", false, r -> {
            Integer rgb = ART.get(r.param("name"));
            if (rgb == null) return new StandInBackend.Raw(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            boolean wide = r.param("name").equals("banner.png");
            BufferedImage img = new BufferedImage(wide ? 320 : 64, wide ? 120 : 64, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < img.getWidth(); x++) for (int y = 0; y < img.getHeight(); y++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            return new StandInBackend.Raw(200, "image/png", png.toByteArray());
        });
    }

    private Object upload(Req r) throws Exception {
        Map<String, String> fields = new LinkedHashMap<>(r.query);
        byte[] bytes = r.raw;
        if (r.contentType.toLowerCase().startsWith("multipart/form-data")) {
            bytes = null;
            String boundary = boundary(r.contentType);
            if (boundary == null) return error(400, "multipart body without boundary");
            for (Part p : parts(r.raw, boundary)) {
                if (p.name.equals("file") || p.filename != null) bytes = p.body;
                else fields.put(p.name, new String(p.body, StandardCharsets.UTF_8));
            }
        }
        if (bytes == null || bytes.length == 0) return error(400, "no file data");
        String token = fields.get("token");
        int owner = 0;
        if (token != null && !token.isEmpty()) {
            Integer id = s.uploadTokens.get(token);
            if (id == null) return error(401, "bad token");
            owner = id;
        }
        String hash = etag(bytes);
        String key = fields.get("key");
        if (key == null || key.isEmpty()) key = hash;
        int[] size = imageSize(bytes);
        State.Upload f = new State.Upload(key, bytes, hash, mime(bytes), size[0], size[1], owner);
        s.files.put(key, f);
        State.log("stored upload " + key + " (" + bytes.length + " bytes)");
        Map<String, Object> out = Json.obj("key", key, "hash", hash, "width", f.width, "height", f.height,
                "size", bytes.length, "mimeType", f.mimeType, "url", s.fileUrl(key));
        return new StandInBackend.Raw(200, "application/json;charset=utf-8", Json.GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private static StandInBackend.Raw error(int status, String msg) {
        return new StandInBackend.Raw(status, "application/json;charset=utf-8",
                Json.GSON.toJson(Json.obj("error", msg)).getBytes(StandardCharsets.UTF_8));
    }

    /** Qiniu etag: url-safe base64 of 0x16+sha1 (one 4 MB block) or 0x96+sha1(block sha1s). */
    static String etag(byte[] data) throws Exception {
        MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
        byte[] out;
        if (data.length <= BLOCK) {
            byte[] d = sha1.digest(data);
            out = new byte[21];
            out[0] = 0x16;
            System.arraycopy(d, 0, out, 1, 20);
        } else {
            MessageDigest all = MessageDigest.getInstance("SHA-1");
            for (int off = 0; off < data.length; off += BLOCK) {
                sha1.reset();
                sha1.update(data, off, Math.min(BLOCK, data.length - off));
                all.update(sha1.digest());
            }
            byte[] d = all.digest();
            out = new byte[21];
            out[0] = (byte) 0x96;
            System.arraycopy(d, 0, out, 1, 20);
        }
        return Base64.getUrlEncoder().encodeToString(out);
    }

    private static int[] imageSize(byte[] bytes) {
        try (ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(bytes))) {
            Iterator<ImageReader> readers = ImageIO.getImageReaders(in);
            if (!readers.hasNext()) return new int[]{0, 0};
            ImageReader reader = readers.next();
            try {
                reader.setInput(in);
                return new int[]{reader.getWidth(0), reader.getHeight(0)};
            } finally {
                reader.dispose();
            }
        } catch (Exception e) {
            return new int[]{0, 0};
        }
    }

    private static String mime(byte[] b) {
        if (b.length > 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "image/png";
        if (b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) return "image/jpeg";
        if (b.length > 6 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') return "image/gif";
        if (b.length > 12 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F' && b[8] == 'W' && b[9] == 'E') return "image/webp";
        if (b.length > 2 && b[0] == 'B' && b[1] == 'M') return "image/bmp";
        return "application/octet-stream";
    }

    private static String boundary(String contentType) {
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.toLowerCase().startsWith("boundary=")) {
                String v = p.substring(9);
                return v.startsWith("\"") && v.endsWith("\"") && v.length() > 1 ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static final class Part {
        String name = "";
        String filename;
        byte[] body;
    }

    private static List<Part> parts(byte[] body, String boundary) {
        List<Part> out = new ArrayList<>();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headerEnd < 0 || next < 0 || headerEnd > next) break;
            Part p = new Part();
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            for (String line : headers.split("\r\n")) {
                if (!line.toLowerCase().startsWith("content-disposition")) continue;
                for (String attr : line.split(";")) {
                    attr = attr.trim();
                    if (attr.startsWith("name=")) p.name = unquote(attr.substring(5));
                    else if (attr.startsWith("filename=")) p.filename = unquote(attr.substring(9));
                }
            }
            int end = next - 2; // the CRLF before the delimiter
            int from = headerEnd + 4;
            p.body = Arrays.copyOfRange(body, from, Math.max(from, end));
            out.add(p);
            pos = next;
        }
        return out;
    }

    private static String unquote(String v) {
        return v.startsWith("\"") && v.endsWith("\"") && v.length() > 1 ? v.substring(1, v.length() - 1) : v;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
