package com.meldazo.serverstub;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.URLConnection;

/**
 * Part of the server stand-in: the pictures. An uploaded picture is served at the address its
 * upload answered (/upload/…); the data's pictures (/img/KIND/NAME.png) are plain placeholders
 * drawn here, one solid shape in the colour of their kind.
 */
final class PictureRoutes {
    /** Each kind of placeholder: its name, width, height, colour and whether it is round. */
    private static final Object[][] KINDS = {
            {"posters", 300, 480, 0xE07A2E, false},
            {"covers", 320, 180, 0x2E9E8F, false},
            {"vr", 240, 180, 0x5B8C3A, false},
            {"photos", 160, 160, 0x8A8F98, false},
            {"cards", 160, 160, 0x303840, false},
            {"brands", 96, 96, 0x7A4FB5, true},
            {"heads", 96, 96, 0x3A6FD0, true},
    };

    private PictureRoutes() {
    }

    static void register(StubServer s) {
        s.get("/upload/", r -> {
            byte[] picture = r.data.pictures.get(r.path);
            if (picture == null) {
                return missing();
            }
            String type = URLConnection.guessContentTypeFromName(r.path);
            return new StubServer.Reply(picture, type == null ? "image/jpeg" : type);
        });
        s.get("/img/", r -> {
            String[] parts = r.path.split("/");
            for (Object[] k : KINDS) {
                if (parts.length == 4 && parts[2].equals(k[0]) && parts[3].endsWith(".png")) {
                    return new StubServer.Reply(shape((int) k[1], (int) k[2], (int) k[3], (boolean) k[4]), "image/png");
                }
            }
            return missing();
        });
    }

    private static StubServer.Reply missing() {
        return new StubServer.Reply("图片不存在", "text/plain;charset=utf-8").status(404);
    }

    /** A PNG of one solid rectangle, or oval, filling the picture. */
    private static byte[] shape(int w, int h, int rgb, boolean round) throws java.io.IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                double dx = (x + 0.5) / w - 0.5;
                double dy = (y + 0.5) / h - 0.5;
                if (!round || dx * dx + dy * dy <= 0.25) {
                    img.setRGB(x, y, 0xFF000000 | rgb);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
