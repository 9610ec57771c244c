/*
 * Stand-in backend, the vehicle photo screen's web image search (imagesearch.ImageSearchService,
 * Google custom search through Robbins): the pictures of data/web_images.json whose make and model
 * both appear in the query "q", paged by "start" (1-based) and "num", and the pictures themselves,
 * plain PNGs made here.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Locale;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class WebImageRoutes {

    private static final String IMAGES = "/media/web/";

    private WebImageRoutes() {
    }

    static void register(StandInBackend b) {
        b.route("GET " + RobbinsRoutes.ROBBINS + "googlecustomsearch/", WebImageRoutes::search);
        b.route("GET " + IMAGES, WebImageRoutes::image);
    }

    /**
     * The search keeps only the entries of web_images.json whose lowercased make and model both
     * occur in q, and applies start and num to each vehicle's pictures separately. Google's search
     * instead ranks web results, pages over the whole list, and rejects a num above ten, which
     * this code never checks.
     */
    static StandInBackend.Reply search(StandInBackend.Request r) {
        String q = String.valueOf(r.param("q")).toLowerCase(Locale.ROOT);
        int start = r.param("start") == null ? 1 : Integer.parseInt(r.param("start"));
        int num = r.param("num") == null ? 10 : Integer.parseInt(r.param("num"));
        JsonArray items = new JsonArray();
        for (JsonElement e : JsonParser.parseString(StandInBackend.data("web_images.json")).getAsJsonObject().getAsJsonArray("vehicles")) {
            JsonObject vehicle = e.getAsJsonObject();
            String make = vehicle.get("make").getAsString().toLowerCase(Locale.ROOT);
            String model = vehicle.get("model").getAsString().toLowerCase(Locale.ROOT);
            if (q.contains(make) && q.contains(model)) {
                for (int n = start; n < start + num && n <= vehicle.get("pictures").getAsInt(); n++) {
                    String link = r.backend() + IMAGES + make + "-" + model + "-" + n + ".png";
                    JsonObject image = new JsonObject();
                    image.addProperty("thumbnailLink", link);
                    JsonObject item = new JsonObject();
                    item.addProperty("link", link);
                    item.add("image", image);
                    items.add(item);
                }
            }
        }
        // "items" is sent even when nothing matched, whereas Google's API leaves it out of an
        // empty result.
        JsonObject answer = new JsonObject();
        answer.add("items", items);
        return StandInBackend.Reply.json(answer.toString());
    }

    /** A plain grey picture, 160 x 120, its shade from the picture's number. */
    static StandInBackend.Reply image(StandInBackend.Request r) {
        String name = r.path.substring(IMAGES.length());
        if (!name.matches("[a-z0-9]+-[a-z0-9]+-[0-9]+\\.png")) {
            return StandInBackend.Reply.error(404, "no image " + name);
        }
        int shade = 96 + 12 * (Integer.parseInt(name.replaceAll(".*-([0-9]+)\\.png", "$1")) % 12);
        int w = 160;
        int h = 120;
        byte[] raw = new byte[h * (1 + 3 * w)];
        for (int i = 0; i < raw.length; i++) {
            raw[i] = i % (1 + 3 * w) == 0 ? 0 : (byte) shade;
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            idat.write(buffer, 0, deflater.deflate(buffer));
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(png, "IDAT", idat.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return new StandInBackend.Reply(200, "image/png", png.toByteArray());
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes());
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(type.getBytes());
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
