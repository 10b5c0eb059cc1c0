// Test stand-in for the shop's SOAP web service: the data it keeps in memory, seeded from seed.json.
package com.mimelix.wine.standin;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Store {

    public static class Account {
        public int id;
        public String phone, password, role, name, sex, birthday, qq, mail, avatar, code, invitedBy, team, jg, date;
        public int points;
        public List<String> signDates = new ArrayList<String>();
    }

    public static class Team {
        public String code, company, contact, tel;
    }

    public static class Category {
        public String name;
        public List<String> subs = new ArrayList<String>();
    }

    public static class Goods {
        public String id, code, name, category, alcohol, collocation, netContent, colours, year, origin, note, date;
        public String price, fx, longImage;
        public List<String> images = new ArrayList<String>();
    }

    /** One advert slot: picture slots use image/type/goods/note, goods slots use goods. */
    public static class Advert {
        public String slot, name, image, type, goods, note;
    }

    public static class Article {
        public String id, title, people, date, image, page, text;
    }

    public static class Address {
        public String id, username, tel, province, city, district, address;
        public int hpId;
        public boolean isDefault;
    }

    public static class CartLine {
        public String id, goods, date;
        public int hpId, count;
    }

    public static class OrderLine {
        public String id, goods, name, code, price;
        public int count;
        public String comment = "0";
    }

    public static class Order {
        public String id, code, date, state, note, type, haId, username, tel, province, city, district, address;
        public int hpId;
        public boolean reminded;
        public List<OrderLine> lines = new ArrayList<OrderLine>();
    }

    public static class Comment {
        public String id, goods, hosId, note, date;
        public int hpId, score;
    }

    public static class Favourite {
        public String id, goods;
        public int hpId;
    }

    public static class Feedback {
        public int hpId;
        public String note, tel, date;
    }

    /** A points change (check-in, rebate, withdrawal). */
    public static class PointEntry {
        public int hpId, points;
        public String type, date, code;
    }

    public static class Withdrawal {
        public int hpId, points;
        public String type, date;
    }

    public List<Account> accounts = new ArrayList<Account>();
    public List<Team> teams = new ArrayList<Team>();
    public List<Category> categories = new ArrayList<Category>();
    public List<Goods> goods = new ArrayList<Goods>();
    public List<Advert> adverts = new ArrayList<Advert>();
    public List<Article> articles = new ArrayList<Article>();
    public List<Address> addresses = new ArrayList<Address>();
    public List<CartLine> carts = new ArrayList<CartLine>();
    public List<Order> orders = new ArrayList<Order>();
    public List<Comment> comments = new ArrayList<Comment>();
    public List<Favourite> favourites = new ArrayList<Favourite>();
    public List<Feedback> feedback = new ArrayList<Feedback>();
    public List<PointEntry> pointHistory = new ArrayList<PointEntry>();
    public List<Withdrawal> withdrawals = new ArrayList<Withdrawal>();
    /** Newest app version offered by Update; a test raises it to offer an update. */
    public String latestVersion = "1.0";
    public int nextId = 20000;
    /** Last SMS code per phone. */
    public transient Map<String, String> smsCodes = new HashMap<String, String>();
    /** Uploaded pictures (avatars) by image name. */
    public transient Map<String, byte[]> uploads = new HashMap<String, byte[]>();

    public static Store load(String path) throws IOException {
        Reader in = new InputStreamReader(Files.newInputStream(Paths.get(path)), StandardCharsets.UTF_8);
        try {
            Store s = new Gson().fromJson(in, Store.class);
            s.smsCodes = new HashMap<String, String>();
            s.uploads = new HashMap<String, byte[]>();
            return s;
        } finally {
            in.close();
        }
    }

    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    public Account account(int id) {
        for (Account a : accounts) if (a.id == id) return a;
        return null;
    }

    public Account accountByPhone(String phone) {
        for (Account a : accounts) if (a.phone.equals(phone)) return a;
        return null;
    }

    public Account accountByCode(String code) {
        for (Account a : accounts) if (code.equals(a.code)) return a;
        return null;
    }

    public Team team(String code) {
        if (code == null) return null;
        for (Team t : teams) if (t.code.equalsIgnoreCase(code)) return t;
        return null;
    }

    public Goods goods(String id) {
        for (Goods g : goods) if (g.id.equals(id)) return g;
        return null;
    }

    public Address address(String id, int hpId) {
        for (Address a : addresses) if (a.id.equals(id) && a.hpId == hpId) return a;
        return null;
    }

    public Order order(String id, int hpId) {
        for (Order o : orders) if (o.id.equals(id) && o.hpId == hpId) return o;
        return null;
    }

    public Comment comment(String id) {
        for (Comment c : comments) if (c.id.equals(id)) return c;
        return null;
    }

    public Favourite favourite(int hpId, String goodsId) {
        for (Favourite f : favourites) if (f.hpId == hpId && f.goods.equals(goodsId)) return f;
        return null;
    }

    public void addPoints(Account a, int points, String type, String code) {
        a.points += points;
        PointEntry e = new PointEntry();
        e.hpId = a.id;
        e.points = points;
        e.type = type;
        e.date = now();
        e.code = code;
        pointHistory.add(e);
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
