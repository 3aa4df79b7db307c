// Part of the API server stand-in (see HotelApiServer): the seed data read from seed.json.
package apistub;

import com.google.gson.Gson;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

final class Seed {
    Version version;
    String defaultcity;
    double nearbykm;
    List<CityGroup> cities;
    Map<String, List<Named>> districts;
    List<Condition> conditions;
    Map<String, List<Banner>> banners;
    List<Hotel> hotels;
    List<Comment> comments;

    /** A code with its name: a city, a district or a search condition. */
    static class Named {
        String code, name;
    }

    /** The cities under one index letter ("hot" for the hot cities). */
    static class CityGroup {
        String indexchar;
        List<Named> citys;
    }

    /** One group of search conditions. */
    static class Condition {
        String typecode, typename;
        List<Named> model;
    }

    static class Banner {
        int id;
        String title;
    }

    /** The current app version; a versioncode below forcebelow must update. */
    static class Version {
        int code, forcebelow;
        String versionname, content;
    }

    /** A hotel: businessid is its district's code, itemcode its condition codes ("101,201"). */
    static class Hotel {
        int id, hotflag;
        String name, citycode, businessid, addressname, addresscontent, tel, service, serviceexplain, content;
        String itemcode;
        double lat, lng;
        float score;
        List<String> pictures;
        List<Room> rooms;
    }

    /** A room type: price a night (weekendprice on Friday and Saturday nights) and how many there are. */
    static class Room {
        String id, name, content;
        float price, weekendprice;
        int count;
    }

    static class Comment {
        int hotelid;
        String username, content, createTime, reply;
        float score;
    }

    /** Reads apistub/seed.json from the classpath, else stubs/apistub/seed.json from the working directory. */
    static Seed load() {
        InputStream in = Seed.class.getResourceAsStream("seed.json");
        try {
            if (in == null) {
                in = new FileInputStream("stubs/apistub/seed.json");
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new Gson().fromJson(reader, Seed.class);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
