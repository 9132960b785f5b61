package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stands in for the state and business rules of the app's backend: the in-memory data seeded from
 * seed.json and one handler per command the app sends (app/network ApiRequest, ApiRequest2,
 * TransaksiRequest). Every reply is the envelope {success, message, code, data} that
 * base/BaseResponse reads. Fields whose names start with "_" are internal and never sent.
 */
final class BackendState {
    /** A logged-in device: token from loginOtp, its AES key seed, and the number it logged in with. */
    static final class Ses { String token, nomor, seed, fcm; }

    /** A failed command: success false with this message and code. */
    static final class Fail extends RuntimeException {
        final int code; final JsonElement data;
        Fail(int code, String msg) { this(code, msg, new JsonObject()); }
        Fail(int code, String msg, JsonElement data) { super(msg); this.code = code; this.data = data; }
    }

    private static final class NoSaldo extends RuntimeException { }

    static final DateTimeFormatter TGL = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    static final DateTimeFormatter JAM = DateTimeFormatter.ofPattern("HH:mm:ss");
    static final DateTimeFormatter IN = DateTimeFormatter.ofPattern("d/M/yyyy");
    static final DateTimeFormatter EXP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String[] NAMA = {"BUDI SANTOSO", "SITI AMINAH", "AGUS SETIAWAN", "DEWI LESTARI", "RUDI HARTONO", "SRI WAHYUNI", "ANDI PRATAMA", "NUR HIDAYAH"};
    static final int PAGE = 20;

    final JsonObject db;
    final BackendServer srv;
    final Map<String, Ses> sessions = new HashMap<>();
    final Map<String, JsonObject> logins = new HashMap<>();
    final Map<String, String> otps = new HashMap<>();
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, JsonObject> prod = new LinkedHashMap<>();
    final Map<String, Long> inquiries = new HashMap<>();
    final SecureRandom rnd = new SecureRandom();
    long seq = 200000;
    boolean printOtp;

    BackendState(JsonObject seed, BackendServer srv) {
        this.db = seed;
        this.srv = srv;
        for (String t : new String[] {"transaksi", "mutasi", "inbox", "komisi", "redeems", "transfers", "tiket", "payments"}) {
            for (JsonObject r : rows(t)) {
                LocalDateTime at = LocalDate.now().minusDays(num(r, "hari")).atTime(LocalTime.parse(str(r, "jam")));
                r.remove("hari");
                stamp(r, at);
            }
        }
        for (JsonObject u : rows("users")) users.put(str(u, "id"), u);
        for (JsonObject p : rows("produk")) prod.put(str(p, "kodeproduk"), p);
        for (JsonObject k : rows("digipos")) for (JsonObject p : objs(k.getAsJsonArray("products"))) index(p, "1");
        for (String[] c : new String[][] {{"sidompul", "3"}, {"simple", "2"}, {"rita", "5"}}) {
            for (Map.Entry<String, JsonElement> e : db.getAsJsonObject(c[0]).entrySet()) for (JsonObject p : objs(e.getValue().getAsJsonArray())) index(p, c[1]);
        }
        for (JsonObject k : rows("omni")) for (JsonObject p : objs(k.getAsJsonArray("products"))) index(p, "1");
    }

    /** Catalogue packages (digipos, sidompul, ...) become buyable products under their kodeproduk. */
    private void index(JsonObject src, String op) {
        JsonObject p = new JsonObject();
        String kode = str(src, "kodeproduk");
        p.addProperty("idoperator", op);
        p.addProperty("idproduk", kode);
        p.addProperty("kodeproduk", kode);
        p.addProperty("nama", src.has("namaproduk") ? str(src, "namaproduk") : str(src, "nama"));
        p.addProperty("deskripsi", str(src, "deskripsi"));
        for (String k : new String[] {"harga", "hargapromo", "poin"}) p.addProperty(k, num(src, k));
        p.addProperty("promo", bool(src, "promo"));
        p.addProperty("gangguan", false);
        p.addProperty("kosong", false);
        p.addProperty("jenisproduk", 1);
        prod.put(kode, p);
    }

    JsonObject run(String cmd, JsonObject d, Ses s) {
        try {
            return handle(cmd, d, s);
        } catch (Fail f) {
            return env(false, f.getMessage(), f.code, f.data);
        }
    }

    // ---------------------------------------------------------------- commands

    private JsonObject handle(String cmd, JsonObject d, Ses s) {
        JsonObject u;
        switch (cmd) {
            // ---- session and account
            case "getSettings": {
                if (s != null && !str(d, "firebasetoken").isEmpty()) s.fcm = str(d, "firebasetoken");
                JsonObject set = db.getAsJsonObject("settings"), o = new JsonObject();
                for (String k : new String[] {"primarycolor", "secondarycolor", "nomorcenter", "appname"}) o.addProperty(k, str(set, k));
                o.addProperty("publickey", srv.getPublicKeyHex());
                return ok(o, "OK");
            }
            case "getUser":
                return ok(userOut(me(s)), "OK");
            case "loginNomor":
                return loginNomor(d);
            case "loginOtp":
                return loginOtp(d);
            // register, hapusAkun, editProfil, gantiPin, add/deleteBiometric, update*/registerDownline, tukarHadiah,
            // komplain: their reply handlers are not in the tree; the plainest reply the app reads, success + message
            // (plus the changed user as data where there is one).
            case "register":
                return register(d, s);
            case "logout":
                if (s != null) sessions.remove(s.token);
                return ok(new JsonObject(), "Berhasil keluar");
            case "hapusAkun": {
                u = me(s);
                if (!str(u, "id").equals(str(d, "idirs"))) throw new Fail(403, "Akun tidak sesuai dengan sesi");
                String uid = str(u, "id");
                users.remove(uid);
                tab("users").remove(u);
                sessions.values().removeIf(x -> uid.equals(x.nomor));
                return ok(new JsonObject(), "Akun Anda berhasil dihapus");
            }
            case "editProfil": {
                u = me(s);
                String ref = str(d, "referral").trim();
                for (JsonObject o : users.values()) if (o != u && ref.equalsIgnoreCase(str(o, "alias"))) throw new Fail(400, "Kode referral " + ref + " sudah dipakai");
                for (String[] k : new String[][] {{"nama", "nama"}, {"email", "email"}, {"alamat", "alamat"}, {"referral", "alias"}}) {
                    if (str(d, k[0]).trim().length() < 4 && !k[0].equals("email")) throw new Fail(400, "Isian " + k[0] + " minimal 4 karakter");
                    u.addProperty(k[1], str(d, k[0]).trim());
                }
                return ok(userOut(u), "Profil berhasil diperbarui");
            }
            case "gantiPin": {
                u = me(s);
                checkPin(u, str(d, "pin"));
                String pin = srv.rsaDecrypt(str(d, "newpin"));
                if (pin == null || !pin.matches("\\d{4,8}")) throw new Fail(400, "PIN baru harus 4 sampai 8 angka");
                u.addProperty("_pin", pin);
                return ok(new JsonObject(), "PIN berhasil diganti");
            }
            case "addBiometric": {
                u = me(s);
                checkPin(u, str(d, "pin"));
                u.addProperty("_biometric", (str(d, "phone_brand") + " " + str(d, "phone_product")).trim());
                return ok(new JsonObject(), "Sidik jari berhasil diaktifkan");
            }
            case "deleteBiometric": {
                u = me(s);
                checkPin(u, str(d, "pin"));
                u.remove("_biometric");
                return ok(new JsonObject(), "Sidik jari berhasil dinonaktifkan");
            }
            case "errorLog": {
                JsonObject r = rec("errorlog", s == null ? "" : s.nomor);
                r.addProperty("title", str(d, "title"));
                r.addProperty("deskripsi", str(d, "deskripsi"));
                return ok(new JsonObject(), "Laporan kesalahan diterima");
            }
            case "getProvinsi":
                return ok(region("provinsi", null, null), "OK");
            case "getKota":
                return ok(region("kota", "provinsi", str(d, "provinsi")), "OK");
            case "getDistrik":
                return ok(region("distrik", "kota", str(d, "kota")), "OK");

            // ---- home, menus, catalogue
            case "getBanners":
                return ok(pub(db.get("banners")), "OK");
            case "getMenu":
                return ok(BackendServer.parse(pub(db.get("kategori")).toString().replace("{base}", srv.getBaseUrl())), "OK");
            case "getRunningText": {
                JsonObject o = new JsonObject();
                o.addProperty("runningtext", str(db.getAsJsonObject("settings"), "runningtext"));
                return ok(o, "OK");
            }
            case "getOperators": {
                JsonArray a = new JsonArray();
                List<String> ids = ids(str(d, "idoperator"));
                for (JsonObject o : rows("operators")) if (ids.isEmpty() || ids.contains(str(o, "operatorid"))) a.add(pub(o));
                if (!ids.isEmpty()) sortBy(a, ids);
                return ok(a, "OK");
            }
            case "getProdukByOperator": {
                JsonArray a = new JsonArray();
                for (JsonObject p : rows("produk")) if (str(p, "idoperator").equals(str(d, "idoperator"))) a.add(prodFor(user(s), p));
                return ok(a, a.size() == 0 ? "Produk belum tersedia" : "OK");
            }
            // getProdukByOperators: the given operators' products in one list, each naming its operator (idoperator).
            case "getProdukByOperators": {
                List<String> ids = ids(str(d, "idoperator"));
                JsonArray a = new JsonArray();
                for (JsonObject p : rows("produk")) if (ids.isEmpty() || ids.contains(str(p, "idoperator"))) a.add(prodFor(user(s), p));
                return ok(a, "OK");
            }
            case "daftarProduk": {
                List<String> ids = ids(str(d, "idoperator"));
                JsonArray a = new JsonArray();
                for (JsonObject o : rows("operators")) {
                    if (!ids.isEmpty() && !ids.contains(str(o, "operatorid"))) continue;
                    JsonArray ps = new JsonArray();
                    for (JsonObject p : rows("produk")) if (str(p, "idoperator").equals(str(o, "operatorid"))) ps.add(prodFor(user(s), p));
                    if (ps.size() == 0) continue;
                    JsonObject op = pub(o).getAsJsonObject();
                    op.add("product", ps);
                    a.add(op);
                }
                return ok(a, "OK");
            }
            case "getProdukByKodeProduk": {
                JsonObject p = prod.get(str(d, "kodeproduk"));
                if (p == null) throw new Fail(404, "Produk " + str(d, "kodeproduk") + " tidak ditemukan");
                return ok(prodFor(user(s), p), "OK");
            }
            case "getPaymentMethods":
                return ok(pub(db.get("paymentMethods")), "OK");
            case "getDigiposProduk": {
                u = me(s);
                List<String> kat = ids(str(d, "kategori"));
                JsonArray a = new JsonArray();
                // The best packages (hvc) are offered to XL and Axis numbers, the prefixes the app asks them for.
                boolean hvc = kat.contains("hvc") && operatorOf(str(d, "tujuan")) != null && List.of("3", "4").contains(str(operatorOf(str(d, "tujuan")), "operatorid"));
                for (JsonObject k : rows("digipos")) {
                    if (!kat.isEmpty() && !kat.contains(str(k, "kode"))) continue;
                    if (str(k, "kode").equals("hvc") && !hvc) continue;
                    JsonObject c = pub(k).getAsJsonObject();
                    for (JsonObject p : objs(c.getAsJsonArray("products"))) markup(u, p);
                    a.add(c);
                }
                return ok(a, a.size() == 0 ? "Tidak ada paket untuk nomor ini" : "OK");
            }
            case "getSidompulProduk":
            case "getSimpleProduk":
            case "getRitaProduk": {
                u = me(s);
                List<String> kat = ids(str(d, "kategori"));
                JsonObject o = new JsonObject();
                String t = cmd.equals("getSidompulProduk") ? "sidompul" : cmd.equals("getSimpleProduk") ? "simple" : "rita";
                for (Map.Entry<String, JsonElement> e : db.getAsJsonObject(t).entrySet()) {
                    if (!kat.isEmpty() && kat.stream().noneMatch(e.getKey()::equalsIgnoreCase)) continue;
                    JsonArray ps = pub(e.getValue()).getAsJsonArray();
                    for (JsonObject p : objs(ps)) markup(u, p);
                    o.add(e.getKey(), ps);
                }
                return ok(o, "OK");
            }
            case "getSidompulProdukDetail": {
                // DetailCallback is not in the tree: the plainest reply, data = the package itself.
                u = me(s);
                for (Map.Entry<String, JsonElement> e : db.getAsJsonObject("sidompul").entrySet()) {
                    for (JsonObject p : objs(e.getValue().getAsJsonArray())) {
                        if (!str(p, "kodeproduk").equals(str(d, "kodeproduk"))) continue;
                        JsonObject o = pub(p).getAsJsonObject();
                        markup(u, o);
                        o.addProperty("kategori", e.getKey());
                        return ok(o, "OK");
                    }
                }
                throw new Fail(404, "Paket tidak ditemukan");
            }
            case "getOmniProduk": {
                u = me(s);
                if (str(d, "tujuan").length() < 10) throw new Fail(400, "Nomor tujuan tidak valid");
                JsonArray a = pub(db.get("omni")).getAsJsonArray();
                for (JsonObject k : objs(a)) for (JsonObject p : objs(k.getAsJsonArray("products"))) markup(u, p);
                return ok(a, "OK");
            }
            case "getOmniKode": {
                // The caller is not in the tree: the plainest reply, data = the package with its kodeproduk.
                u = me(s);
                for (JsonObject k : rows("omni")) for (JsonObject p : objs(k.getAsJsonArray("products"))) {
                    if (!str(p, "id").equals(str(d, "paketid")) && !str(p, "kodeproduk").equals(str(d, "paketid"))) continue;
                    JsonObject o = pub(p).getAsJsonObject();
                    markup(u, o);
                    o.addProperty("paketid", str(d, "paketid"));
                    o.addProperty("tujuan", str(d, "tujuan"));
                    return ok(o, "OK");
                }
                throw new Fail(404, "Paket tidak ditemukan");
            }

            // ---- transactions, receipts, payments
            case "transaksi":
                try {
                    return transaksi(d, me(s));
                } catch (Fail f) {
                    // A refused purchase (wrong PIN, ...) names the destinations it was sent, as an accepted one does.
                    JsonObject e = env(false, f.getMessage(), f.code, f.data);
                    e.addProperty("tujuan", str(d, "tujuan"));
                    return e;
                }
            case "getTransaksi": {
                // The caller (a status poll) is not in the tree: answered in the transaksi reply shape.
                u = me(s);
                JsonObject t = trx(u, str(d, "idtrx"));
                settle(t);
                JsonObject r = new JsonObject();
                r.addProperty("status", Integer.parseInt(str(t, "status")) == 0 ? 5 : Integer.parseInt(str(t, "status")));
                r.addProperty("pesan", str(t, "_pesan"));
                r.addProperty("idtrx", str(t, "id"));
                r.addProperty("saldo", num(u, "saldo"));
                r.add("data", prodData(u, prod.get(str(t, "kodeproduk"))));
                return ok(r, str(t, "_pesan"));
            }
            case "getTransaksiDetail": {
                u = me(s);
                JsonObject t = trx(u, str(d, "idtransaksi"));
                settle(t);
                return ok(pub(t), "OK");
            }
            case "getStruk":
                return ok(struk(me(s), d), "OK");
            case "getPaymentDetail": {
                u = me(s);
                JsonObject p = payment(u, str(d, "paymentid"));
                JsonObject o = new JsonObject();
                o.add("detail", paymentDetail(p));
                return ok(o, "OK");
            }

            // ---- balance, downlines, rewards
            case "tiketDeposit":
                return tiketDeposit(me(s), d);
            case "getTikets": {
                u = me(s);
                JsonArray a = new JsonArray();
                for (JsonObject t : mine("tiket", u)) a.add(pub(t));
                return ok(a, "OK");
            }
            case "getTiket": {
                // The caller is not in the tree: the plainest reply, data = the ticket.
                u = me(s);
                for (JsonObject t : mine("tiket", u)) if (str(t, "id").equals(str(d, "id"))) return ok(pub(t), "OK");
                throw new Fail(404, "Tiket tidak ditemukan");
            }
            case "batalTiketDeposit": {
                u = me(s);
                for (JsonObject t : mine("tiket", u)) {
                    if (!str(t, "id").equals(str(d, "idtiket"))) continue;
                    if (!str(t, "status").equals("0")) throw new Fail(400, "Tiket ini sudah tidak bisa dibatalkan");
                    t.addProperty("status", "2");
                    for (JsonObject p : rows("payments")) if (str(p, "_tiket").equals(str(t, "id")) && str(p, "status").equals("pending")) p.addProperty("status", "gagal");
                    return ok(new JsonObject(), "Tiket deposit berhasil dibatalkan");
                }
                throw new Fail(404, "Tiket tidak ditemukan");
            }
            case "getRekenings":
                return ok(pub(db.get("rekening")), "OK");
            case "transferSaldo":
                return transfer(me(s), d);
            case "getDownline": {
                u = me(s);
                JsonArray a = new JsonArray();
                for (JsonObject o : users.values()) if (str(o, "_upline").equals(str(u, "id"))) a.add(userOut(o));
                return ok(a, "OK");
            }
            case "updateDownline": {
                JsonObject dl = downline(me(s), str(d, "downline"));
                if (!str(d, "markup").matches("\\d{1,6}")) throw new Fail(400, "Markup tidak valid");
                dl.addProperty("markup", Long.parseLong(str(d, "markup")));
                return ok(userOut(dl), "Markup " + str(dl, "nama") + " menjadi " + rp(num(dl, "markup")));
            }
            case "updateDownlineStatus": {
                JsonObject dl = downline(me(s), str(d, "downline"));
                boolean aktif = "1".equals(str(d, "status"));
                dl.addProperty("aktif", aktif);
                if (!aktif) sessions.values().removeIf(x -> str(dl, "id").equals(x.nomor));
                return ok(userOut(dl), "Agen " + str(dl, "nama") + (aktif ? " diaktifkan" : " dinonaktifkan"));
            }
            case "registerDownline": {
                u = me(s);
                String nomor = normNomor(str(d, "nomor"));
                if (nomor == null) throw new Fail(400, "Nomor HP tidak valid");
                if (users.containsKey(nomor)) throw new Fail(400, "Nomor " + nomor + " sudah terdaftar");
                if (str(d, "nama").trim().length() < 4 || str(d, "alamat").trim().length() < 4) throw new Fail(400, "Nama dan alamat minimal 4 karakter");
                String pin = String.format("%06d", rnd.nextInt(1000000));
                JsonObject n = newUser(nomor, str(d, "nama").trim(), str(d, "alamat").trim(), pin, str(u, "id"), d);
                n.addProperty("markup", str(d, "markup").matches("\\d{1,6}") ? Long.parseLong(str(d, "markup")) : 0);
                inbox(nomor, "Selamat bergabung, " + str(n, "nama") + "! Upline Anda " + str(u, "nama") + ". PIN awal Anda " + pin + ", segera ganti di menu Akun.", "");
                return ok(userOut(n), "Agen " + str(n, "nama") + " berhasil didaftarkan. PIN awal agen: " + pin);
            }
            case "getRewards":
                return ok(pub(db.get("rewards")), "OK");
            case "tukarHadiah": {
                u = me(s);
                JsonObject h = null;
                for (JsonObject o : rows("rewards")) if (str(o, "id").equals(str(d, "hadiah"))) h = o;
                if (h == null) throw new Fail(404, "Hadiah tidak ditemukan");
                if (num(u, "point") < num(h, "jumlahpoin")) throw new Fail(400, "Poin Anda tidak cukup untuk " + str(h, "nama"));
                u.addProperty("point", num(u, "point") - num(h, "jumlahpoin"));
                JsonObject r = rec("redeems", str(u, "id"));
                boolean saldo = num(h, "_saldo") > 0;
                r.addProperty("hadiah", str(h, "nama"));
                r.addProperty("statustext", saldo ? "Berhasil" : "Diproses");
                r.addProperty("status", saldo ? "1" : "0");
                r.addProperty("jumlahpoint", num(h, "jumlahpoin"));
                r.addProperty("imgurl", str(h, "imgurl"));
                if (saldo) saldo(u, num(h, "_saldo"), "Tukar poin: " + str(h, "nama"));
                return ok(userOut(u), "Penukaran " + str(h, "nama") + " berhasil" + (saldo ? "" : ", hadiah segera kami kirim"));
            }
            case "redeemKomisi": {
                u = me(s);
                long k = num(u, "komisi");
                if (k <= 0) throw new Fail(400, "Penukaran gagal, komisi Anda masih kosong");
                for (JsonObject r : mine("komisi", u)) r.addProperty("redeemed", true);
                JsonObject r = rec("komisi", str(u, "id"));
                r.addProperty("keterangan", "Penukaran komisi ke saldo");
                r.addProperty("mutasi", -k);
                r.addProperty("redeemed", true);
                u.addProperty("komisi", 0);
                saldo(u, k, "Penukaran komisi");
                return ok(userOut(u), "Penukaran berhasil, " + rp(k) + " sudah masuk ke saldo Anda");
            }
            case "komplain": {
                u = me(s);
                if (str(d, "pesan").trim().length() < 4) throw new Fail(400, "Pesan komplain minimal 4 karakter");
                rec("komplain", str(u, "id")).addProperty("pesan", str(d, "pesan").trim());
                inbox(str(u, "id"), "Komplain Anda sudah kami terima: \"" + str(d, "pesan").trim() + "\". Tim kami segera menindaklanjuti.", "");
                return ok(new JsonObject(), "Komplain berhasil dikirim, tim kami akan segera menghubungi Anda");
            }

            // ---- history (data = page of rows, newest first; top-level jumlah = rows in range, total = their sum)
            case "getHistoryTransaksi": {
                u = me(s);
                for (JsonObject t : mine("transaksi", u)) settle(t);
                String tuj = str(d, "tujuan").trim(), st = str(d, "status").trim(), pr = str(d, "produk").trim().toLowerCase(Locale.ROOT);
                return history("transaksi", u, d, "harga", t -> str(t, "tujuan").contains(tuj)
                        && (st.isEmpty() || st.equalsIgnoreCase("Semua Status") || st.equals("-1") || st.equals(str(t, "status")) || st.equalsIgnoreCase(statusText(str(t, "status"))))
                        && (pr.isEmpty() || str(t, "namaproduk").toLowerCase(Locale.ROOT).contains(pr) || str(t, "kodeproduk").toLowerCase(Locale.ROOT).equals(pr)));
            }
            case "getHistoryRekapTransaksi": {
                u = me(s);
                Map<String, JsonObject> rekap = new LinkedHashMap<>();
                long total = 0, jual = 0;
                for (JsonObject t : mine("transaksi", u)) {
                    if (!str(t, "status").equals("1") || !inRange(t, d)) continue;
                    JsonObject r = rekap.computeIfAbsent(str(t, "kodeproduk"), k -> {
                        JsonObject o = new JsonObject();
                        o.addProperty("nama", str(t, "namaproduk"));
                        o.addProperty("kodeproduk", k);
                        o.addProperty("jumlah_transaksi", 0);
                        o.addProperty("total_harga", 0);
                        return o;
                    });
                    r.addProperty("jumlah_transaksi", num(r, "jumlah_transaksi") + 1);
                    r.addProperty("total_harga", num(r, "total_harga") + num(t, "harga"));
                    total += num(t, "harga");
                    // what the reseller sold it for: the selling price kept with the transaction
                    // (fixed, or a percentage over the price), else the price itself
                    jual += num(t, "jenis_harga_jual") == 1 ? num(t, "harga") + num(t, "harga") * num(t, "harga_jual") / 100
                            : num(t, "harga_jual") > 0 ? num(t, "harga_jual") : num(t, "harga");
                }
                List<JsonObject> all = new ArrayList<>(rekap.values());
                // top-level totals of the range for the Rekap boxes: modal (paid), pemasukan (sold), laba
                JsonObject e = page(all, d, all.size(), total);
                e.addProperty("modal", total);
                e.addProperty("pemasukan", jual);
                e.addProperty("laba", jual - total);
                return e;
            }
            case "getHistoryPayment": {
                u = me(s);
                List<JsonObject> out = new ArrayList<>();
                long total = 0;
                for (JsonObject p : mine("payments", u)) {
                    if (!inRange(p, d)) continue;
                    expire(p);
                    JsonObject o = new JsonObject();
                    for (String k : new String[] {"id", "tanggal", "jam", "jenis", "namaproduk", "pesan", "status", "total"}) o.add(k, p.get(k));
                    out.add(o);
                    total += num(p, "total");
                }
                return page(out, d, out.size(), total);
            }
            case "getHistorySaldo":
                return history("mutasi", me(s), d, "jumlah", t -> true);
            case "getRedeems":
                return history("redeems", me(s), d, "jumlahpoint", t -> true);
            case "getHistoryTransfer":
                return history("transfers", me(s), d, "jumlah", t -> true);
            case "getHistoryKomisi":
                return history("komisi", me(s), d, "mutasi", t -> true);
            case "getHistoryInbox":
                return history("inbox", me(s), d, null, t -> true);

            // ---- selling prices, kolektif lists, saved numbers
            case "addProdukHarga":
            case "updateProdukHarga": {
                u = me(s);
                JsonObject p = null;
                for (JsonObject o : prod.values()) if (str(o, "idproduk").equals(str(d, "idproduk"))) p = o;
                if (p == null) throw new Fail(404, "Produk tidak ditemukan");
                int jenis = (int) num(d, "jenis_harga");
                long harga = num(d, "harga");
                if (jenis != 0 && jenis != 1 || harga < 0 || jenis == 1 && harga > 100) throw new Fail(400, "Harga jual tidak valid");
                JsonObject h = hargaJual(u, str(p, "idproduk"));
                if (h == null) { h = rec("hargajual", str(u, "id")); h.addProperty("idproduk", str(p, "idproduk")); }
                h.addProperty("jenis_harga", jenis);
                h.addProperty("harga", harga);
                return ok(prodFor(u, p), "Harga jual " + str(p, "nama") + " berhasil disimpan");
            }
            // The kolektif list/number updates answer with the refreshed list (Update*Response$1 TypeTokens).
            case "getKolektifList":
                // a guest (no session) has no saved lists yet
                return ok(s == null ? new JsonArray() : lists(me(s), str(d, "menuid")), "OK");
            case "addKolektifList": {
                u = me(s);
                if (str(d, "nama").trim().isEmpty()) throw new Fail(400, "Nama daftar belum diisi");
                JsonObject l = new JsonObject();
                l.addProperty("id", String.valueOf(++seq));
                l.addProperty("_u", str(u, "id"));
                l.addProperty("menuid", str(d, "menuid"));
                l.addProperty("nama", str(d, "nama").trim());
                l.add("nomor", new JsonArray());
                tab("kolektif").add(l);
                return ok(lists(u, str(d, "menuid")), "Daftar " + str(l, "nama") + " ditambahkan");
            }
            case "updateKolektifList": {
                u = me(s);
                list(u, str(d, "list_id")).addProperty("nama", str(d, "nama").trim());
                return ok(lists(u, str(d, "menuid")), "Nama daftar diperbarui");
            }
            case "deleteKolektifList": {
                u = me(s);
                tab("kolektif").remove(list(u, str(d, "list_id")));
                return ok(lists(u, str(d, "menuid")), "Daftar dihapus");
            }
            case "getKolektifListNomor":
                return ok(pub(list(me(s), str(d, "id_list")).get("nomor")), "OK");
            case "addKolektifListNomor": {
                JsonObject l = list(me(s), str(d, "id_list"));
                if (normNomor(str(d, "nomor")) == null && !str(d, "nomor").matches("\\d{4,20}")) throw new Fail(400, "Nomor tidak valid");
                JsonObject n = new JsonObject();
                n.addProperty("id", String.valueOf(++seq));
                n.addProperty("nama", str(d, "nama").trim());
                n.addProperty("nomor", str(d, "nomor").trim());
                l.getAsJsonArray("nomor").add(n);
                return ok(pub(l.get("nomor")), "Nomor ditambahkan");
            }
            case "updateKolektifListNomor": {
                JsonObject l = list(me(s), str(d, "list_id"));
                JsonObject n = find(l.getAsJsonArray("nomor"), "id", str(d, "nomor_id"));
                n.addProperty("nama", str(d, "nama").trim());
                n.addProperty("nomor", str(d, "nomor").trim());
                return ok(pub(l.get("nomor")), "Nomor diperbarui");
            }
            case "deleteKolektifListNomor": {
                u = me(s);
                for (JsonObject l : mine("kolektif", u)) {
                    JsonObject n = findOrNull(l.getAsJsonArray("nomor"), "id", str(d, "id_nomor"));
                    if (n != null) { l.getAsJsonArray("nomor").remove(n); return ok(pub(l.get("nomor")), "Nomor dihapus"); }
                }
                throw new Fail(404, "Nomor tidak ditemukan");
            }
            case "getResellerNomorTujuan":
                return ok(saved(me(s), str(d, "menuid")), "OK");
            case "updateResellerNomorTujuan": {
                u = me(s);
                JsonObject n = findOrNull(tab("nomortujuan"), "id", str(d, "tujuanid"));
                if (n == null || !str(n, "_u").equals(str(u, "id"))) throw new Fail(404, "Nomor tidak ditemukan");
                n.addProperty("nama", str(d, "nama").trim());
                return ok(saved(u, str(d, "menuid")), "Nama nomor diperbarui");
            }
            case "deleteResellerNomorTujuan": {
                u = me(s);
                JsonObject n = findOrNull(tab("nomortujuan"), "id", str(d, "tujuanid"));
                if (n == null || !str(n, "_u").equals(str(u, "id"))) throw new Fail(404, "Nomor tidak ditemukan");
                tab("nomortujuan").remove(n);
                return ok(saved(u, str(n, "menuid")), "Nomor dihapus");
            }
            default:
                throw new Fail(404, "Perintah tidak dikenal: " + cmd);
        }
    }

    // ---------------------------------------------------------------- login

    private JsonObject loginNomor(JsonObject d) {
        String nomor = normNomor(str(d, "nomor"));
        if (nomor == null) throw new Fail(400, "Nomor HP tidak valid");
        JsonObject u = users.get(nomor);
        String pin = str(d, "pin");
        if (u != null) {
            if (pin.isEmpty()) throw new Fail(400, "Nomor sudah terdaftar, silakan masuk dengan PIN");
            if (!bool(u, "aktif")) throw new Fail(403, "Akun Anda sedang tidak aktif, hubungi upline Anda");
            if (!pin.equals(str(u, "_pin"))) throw new Fail(403, "Nomor HP atau PIN salah");
        } else if (!pin.isEmpty()) {
            throw new Fail(404, "Nomor " + nomor + " belum terdaftar, silakan daftar terlebih dahulu");
        }
        JsonObject set = db.getAsJsonObject("settings");
        String otp = str(set, "otp").isEmpty() ? String.format("%06d", rnd.nextInt(1000000)) : str(set, "otp");
        JsonObject l = new JsonObject();
        l.addProperty("nomor", nomor);
        l.addProperty("otp", otp);
        l.addProperty("try", set.has("otp_tries") ? num(set, "otp_tries") : 3);
        String token = token();
        logins.put(token, l);
        otps.put(nomor, otp);
        if (printOtp) System.out.println("OTP untuk " + nomor + ": " + otp);
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.addProperty("nomorcenter", str(set, "nomorcenter"));
        return ok(o, "Kode OTP sudah dikirim ke " + nomor + ("1".equals(str(d, "metode")) ? " lewat WhatsApp" : " lewat SMS"));
    }

    private JsonObject loginOtp(JsonObject d) {
        JsonObject l = logins.get(str(d, "token"));
        JsonObject tries = new JsonObject();
        tries.addProperty("try", 0);
        if (l == null) throw new Fail(401, "Sesi login sudah berakhir, silakan ulangi dari awal", tries);
        if (!str(l, "otp").equals(str(d, "otp").trim())) {
            long left = num(l, "try") - 1;
            l.addProperty("try", left);
            if (left <= 0) logins.remove(str(d, "token"));
            tries.addProperty("try", left);
            throw new Fail(400, "Kode OTP salah", tries);
        }
        String nomor = str(l, "nomor");
        Ses s = new Ses();
        s.token = token();
        s.seed = token();
        s.nomor = nomor;
        s.fcm = str(d, "firebasetoken");
        JsonObject o = new JsonObject();
        try {
            o.addProperty("auth", BackendServer.rsaEncryptTo(str(d, "key"), s.token));
            o.addProperty("authkey", BackendServer.rsaEncryptTo(str(d, "key"), s.seed));
        } catch (Exception e) {
            throw new Fail(400, "Kunci perangkat tidak valid, silakan ulangi login", tries);
        }
        logins.remove(str(d, "token"));
        sessions.put(s.token, s);
        o.addProperty("hp", nomor);
        o.addProperty("registered", users.containsKey(nomor));
        if (users.containsKey(nomor)) o.add("user", userOut(users.get(nomor)));
        o.addProperty("publickey", srv.getPublicKeyHex());
        return ok(o, users.containsKey(nomor) ? "Berhasil masuk" : "Nomor belum terdaftar, silakan lengkapi pendaftaran");
    }

    private JsonObject register(JsonObject d, Ses s) {
        if (s == null) throw new Fail(401, "Silakan verifikasi nomor HP terlebih dahulu");
        if (users.containsKey(s.nomor)) throw new Fail(400, "Nomor " + s.nomor + " sudah terdaftar");
        if (str(d, "nama").trim().length() < 4 || str(d, "alamat").trim().length() < 4) throw new Fail(400, "Nama dan alamat minimal 4 karakter");
        String pin = srv.rsaDecrypt(str(d, "pin"));
        if (pin == null || !pin.matches("\\d{4,8}")) throw new Fail(400, "PIN harus 4 sampai 8 angka");
        String upline = "";
        String ref = str(d, "referral").trim();
        if (!ref.isEmpty()) {
            for (JsonObject o : users.values()) if (ref.equalsIgnoreCase(str(o, "alias")) || ref.equals(str(o, "id"))) upline = str(o, "id");
            if (upline.isEmpty()) throw new Fail(404, "Kode referral " + ref + " tidak ditemukan");
        }
        JsonObject u = newUser(s.nomor, str(d, "nama").trim(), str(d, "alamat").trim(), pin, upline, d);
        inbox(s.nomor, "Selamat datang, " + str(u, "nama") + "! Akun Anda sudah aktif.", "");
        return ok(userOut(u), "Pendaftaran berhasil, selamat datang " + str(u, "nama"));
    }

    private JsonObject newUser(String nomor, String nama, String alamat, String pin, String upline, JsonObject d) {
        JsonObject u = new JsonObject();
        u.addProperty("id", nomor);
        u.addProperty("nama", nama);
        u.addProperty("alamat", alamat);
        u.addProperty("alias", "M" + nomor.substring(nomor.length() - 6));
        u.addProperty("email", "");
        for (String k : new String[] {"saldo", "komisi", "point", "markup", "hutang"}) u.addProperty(k, 0);
        u.addProperty("aktif", true);
        u.addProperty("_pin", pin);
        u.addProperty("_upline", upline);
        for (String k : new String[] {"provinsi", "kota", "distrik"}) u.addProperty("_" + k, str(d, k));
        tab("users").add(u);
        users.put(nomor, u);
        return u;
    }

    // ---------------------------------------------------------------- transaksi

    /** jenistrx 5 = inquiry (no PIN, nothing booked); otherwise a purchase paid from saldo, or via a gateway when metode is not -1. */
    private JsonObject transaksi(JsonObject d, JsonObject u) {
        if (!bool(u, "aktif")) throw new Fail(403, "Akun Anda sedang tidak aktif, hubungi upline Anda");
        String kode = str(d, "kodeproduk"), menu = str(d, "menuid"), metode = str(d, "metode").isEmpty() ? "-1" : str(d, "metode");
        int jenis = (int) num(d, "jenistrx"), tipe = (int) num(d, "tipeproduk");
        // Omni (tipeproduk 24) sends the menu's product code and the package bought as kodeproduk2.
        if (tipe == 24) kode = str(d, "kodeproduk2");
        JsonObject p = prod.get(kode);
        JsonObject op = p != null ? operator(str(p, "idoperator")) : operator(kode);
        if (p == null && op == null) throw new Fail(404, "Produk " + kode + " tidak ditemukan");
        List<String> tujuan = tujuanList(str(d, "tujuan"), tipe);
        if (tujuan.isEmpty()) throw new Fail(400, "Nomor tujuan belum diisi");
        boolean bulk = tujuan.size() > 1 || tipe == 9 || tipe == 99;
        List<JsonObject> res = new ArrayList<>();
        if (jenis == 5) {
            for (String t : tujuan) res.add(inquiry(u, p, op, t));
        } else {
            checkPin(u, str(d, "transaksi_auth"));
            if (p == null) throw new Fail(404, "Produk " + kode + " tidak ditemukan");
            if (!"-1".equals(metode)) return gateway(u, p, op, tujuan, str(d, "tujuan"), metode, menu);
            if (!"1".equals(str(d, "forcetrx"))) {
                for (String t : tujuan) {
                    if (dup(u, kode, t) == null) continue;
                    String m = "Transaksi " + str(p, "nama") + " ke " + t + " sudah dilakukan hari ini. Kirim ulang?";
                    JsonObject o = new JsonObject();
                    o.addProperty("status", 0);
                    o.addProperty("pesan", m);
                    o.addProperty("saldo", num(u, "saldo"));
                    JsonObject e = env(true, m, 19, o);
                    e.addProperty("tujuan", str(d, "tujuan"));
                    return e;
                }
            }
            for (String t : tujuan) {
                try {
                    res.add(buy(u, p, op, t, menu));
                } catch (NoSaldo e) {
                    if (!bulk) throw new Fail(400, "Saldo Anda tidak mencukupi untuk " + str(p, "nama"));
                    JsonObject o = bulkData(u, p, op, res);
                    JsonObject env = env(false, "Saldo tidak mencukupi, transaksi massal dihentikan setelah " + res.size() + " dari " + tujuan.size() + " tujuan", 502, o);
                    env.addProperty("tujuan", str(d, "tujuan"));
                    return env;
                }
            }
        }
        JsonObject o = res.size() == 1 ? res.get(0) : bulkData(u, p, op, res);
        o.remove("tujuan");
        JsonObject e = ok(o, str(o, "pesan"));
        e.addProperty("tujuan", str(d, "tujuan"));
        return e;
    }

    /** Several destinations in one request ({&23}): each gets its own result in data.hasil; status is theirs when all agree, else 23. */
    private JsonObject bulkData(JsonObject u, JsonObject p, JsonObject op, List<JsonObject> res) {
        JsonObject o = new JsonObject();
        JsonArray hasil = new JsonArray();
        StringBuilder pesan = new StringBuilder(), ids = new StringBuilder();
        long st = res.isEmpty() ? 2 : num(res.get(0), "status");
        for (JsonObject r : res) {
            if (num(r, "status") != st) st = 23;
            JsonObject h = new JsonObject();
            for (String k : new String[] {"tujuan", "status", "pesan", "idtrx", "data"}) h.add(k, r.get(k));
            hasil.add(h);
            pesan.append(pesan.length() > 0 ? "\n" : "").append(str(r, "tujuan")).append(": ").append(str(r, "pesan"));
            ids.append(ids.length() > 0 ? "," : "").append(str(r, "idtrx"));
        }
        o.addProperty("status", st);
        o.addProperty("pesan", pesan.toString());
        o.addProperty("idtrx", ids.toString());
        o.addProperty("saldo", num(u, "saldo"));
        o.add("hasil", hasil);
        o.add("data", prodData(u, p, op));
        return o;
    }

    private JsonObject inquiry(JsonObject u, JsonObject p, JsonObject op, String t) {
        if (t.length() < 4) throw new Fail(400, "Nomor pelanggan tidak valid");
        JsonObject r = new JsonObject();
        r.addProperty("tujuan", t);
        r.addProperty("idtrx", "INQ" + (++seq));
        r.addProperty("saldo", num(u, "saldo"));
        if (t.startsWith("0000")) {
            r.addProperty("status", 2);
            r.addProperty("pesan", "ID pelanggan " + t + " tidak ditemukan");
            return r;
        }
        int h = Math.abs((t + (p == null ? "" : str(p, "kodeproduk"))).hashCode());
        String nama = NAMA[h % NAMA.length];
        JsonObject pr = p == null ? null : prodFor(u, p);
        String pesan;
        if (p != null && num(p, "jenisproduk") == 3) {
            long tagihan = 20000 + (h % 480) * 500L, admin = num(pr, "harga");
            inquiries.put(str(u, "id") + "|" + str(p, "kodeproduk") + "|" + t, tagihan);
            pr.addProperty("harga", tagihan + admin);
            pesan = "Nama: " + nama + "\nID Pelanggan: " + t + "\nPeriode: " + LocalDate.now().minusMonths(1).format(DateTimeFormatter.ofPattern("MMMM yyyy", new Locale("id", "ID"))).toUpperCase(Locale.ROOT)
                    + "\nTagihan: " + rp(tagihan) + "\nAdmin: " + rp(admin) + "\nTotal Bayar: " + rp(tagihan + admin);
        } else {
            pesan = "Nama: " + nama + "\nID Pelanggan: " + t + (op != null && "10".equals(str(op, "operatorid")) ? "\nTarif/Daya: R1/" + (new int[] {900, 1300, 2200})[h % 3] + " VA" : "\nOperator: " + (op == null ? "-" : str(op, "operatornama")));
        }
        r.addProperty("status", 1);
        r.addProperty("pesan", pesan);
        JsonObject dd = new JsonObject();
        if (pr != null) dd.add("produk", pr);
        if (op != null) dd.add("operator", pub(op));
        r.add("data", dd);
        return r;
    }

    /** The unit price for this user: base (or promo) price plus the upline's markup; open-nominal and bill products add the nominal / the inquired bill. */
    private long price(JsonObject u, JsonObject p, String t) {
        long harga = num(prodFor(u, p), bool(p, "promo") ? "hargapromo" : "harga");
        if (bool(p, "_nominal")) {
            String n = t.contains("@") ? t.substring(0, t.indexOf('@')) : "";
            if (!n.matches("\\d{4,9}")) throw new Fail(400, "Nominal tidak valid");
            return Long.parseLong(n) + harga;
        }
        if (num(p, "jenisproduk") == 3) {
            Long tagihan = inquiries.get(str(u, "id") + "|" + str(p, "kodeproduk") + "|" + t);
            if (tagihan == null) throw new Fail(400, "Silakan cek tagihan " + t + " terlebih dahulu");
            return tagihan + harga;
        }
        return harga;
    }

    private JsonObject buy(JsonObject u, JsonObject p, JsonObject op, String t, String menu) {
        String nama = str(p, "nama");
        long harga = price(u, p, t), awal = num(u, "saldo");
        JsonObject r = new JsonObject();
        JsonObject x = newTrx(u, p, t, harga, menu);
        int hasil = bool(p, "kosong") || bool(p, "gangguan") ? 2 : p.has("_hasil") ? (int) num(p, "_hasil") : 1;
        String pesan;
        if (bool(p, "kosong") || bool(p, "gangguan")) {
            pesan = "Transaksi " + nama + " ke " + t + " GAGAL, produk sedang " + (bool(p, "kosong") ? "kosong" : "gangguan") + ".";
        } else {
            if (awal < harga) { tab("transaksi").remove(x); throw new NoSaldo(); }
            saldo(u, -harga, "Pembelian " + nama + " ke " + t);
            if (hasil == 2) {
                saldo(u, harga, "Refund " + nama + " ke " + t);
                pesan = "Transaksi " + nama + " ke " + t + " GAGAL. Saldo " + rp(harga) + " dikembalikan.";
            } else {
                inquiries.remove(str(u, "id") + "|" + str(p, "kodeproduk") + "|" + t);
                if (hasil == 1) done(u, x, p);
                pesan = hasil == 1 ? str(x, "_pesan") : hasil == 5 ? "Transaksi " + nama + " ke " + t + " sedang diproses." : "Transaksi " + nama + " ke " + t + " pending, menunggu konfirmasi operator.";
                saveTujuan(u, menu, t);
            }
        }
        x.addProperty("status", hasil == 1 ? "1" : hasil == 2 ? "2" : "0");
        x.addProperty("saldoawal", awal);
        x.addProperty("saldoakhir", num(u, "saldo"));
        x.addProperty("_pesan", pesan);
        if (hasil != 1) inbox(str(u, "id"), pesan, str(x, "id"));
        r.addProperty("tujuan", t);
        r.addProperty("status", hasil);
        r.addProperty("pesan", pesan);
        r.addProperty("idtrx", str(x, "id"));
        r.addProperty("saldo", num(u, "saldo"));
        r.add("data", prodData(u, p, op));
        return r;
    }

    private JsonObject newTrx(JsonObject u, JsonObject p, String t, long harga, String menu) {
        JsonObject x = rec("transaksi", str(u, "id"));
        x.addProperty("id", String.valueOf(++seq));
        x.addProperty("kodeproduk", str(p, "kodeproduk"));
        x.addProperty("namaproduk", str(p, "nama"));
        x.addProperty("tujuan", t);
        x.addProperty("sn", "");
        x.addProperty("status", "0");
        x.addProperty("harga", harga);
        x.addProperty("saldoawal", num(u, "saldo"));
        x.addProperty("saldoakhir", num(u, "saldo"));
        x.addProperty("sender", "APLIKASI");
        JsonObject h = hargaJual(u, str(p, "idproduk"));
        if (h != null) { x.addProperty("harga_jual", num(h, "harga")); x.addProperty("jenis_harga_jual", num(h, "jenis_harga")); }
        x.addProperty("_menu", menu);
        x.addProperty("_hasil", p.has("_hasil") ? num(p, "_hasil") : 1);
        if (num(p, "jenisproduk") == 3) {
            Long tagihan = inquiries.get(str(u, "id") + "|" + str(p, "kodeproduk") + "|" + t);
            x.addProperty("_pelanggan", NAMA[Math.abs((t + str(p, "kodeproduk")).hashCode()) % NAMA.length]);
            x.addProperty("_tagihan", tagihan == null ? 0 : tagihan);
        }
        return x;
    }

    /** A transaction becomes successful: SN, points, the upline's commission, the inbox message. */
    private void done(JsonObject u, JsonObject x, JsonObject p) {
        boolean token = bool(p, "_token");
        StringBuilder sn = new StringBuilder();
        for (int i = 0; i < (token ? 20 : 16); i++) sn.append(token && i > 0 && i % 4 == 0 ? "-" : "").append(rnd.nextInt(10));
        x.addProperty("status", "1");
        x.addProperty("sn", sn.toString());
        x.addProperty("_pesan", "Transaksi " + str(x, "namaproduk") + " ke " + str(x, "tujuan") + " BERHASIL. " + (token ? "Token: " : "SN: ") + sn
                + ". Harga " + rp(num(x, "harga")) + ". Saldo " + rp(num(u, "saldo")) + ".");
        u.addProperty("point", num(u, "point") + num(p, "poin"));
        JsonObject up = users.get(str(u, "_upline"));
        if (up != null && num(u, "markup") > 0) {
            up.addProperty("komisi", num(up, "komisi") + num(u, "markup"));
            JsonObject k = rec("komisi", str(up, "id"));
            k.addProperty("keterangan", "Komisi transaksi " + str(u, "nama") + " (" + str(x, "kodeproduk") + ")");
            k.addProperty("mutasi", num(u, "markup"));
            k.addProperty("redeemed", false);
        }
        inbox(str(u, "id"), str(x, "_pesan"), str(x, "id"));
    }

    /** A "sedang diproses"/pending transaction is settled by the operator ten seconds later, on the next look at it. */
    private void settle(JsonObject x) {
        if (!str(x, "status").equals("0") || x.has("_pay") || System.currentTimeMillis() - num(x, "_t") < 10000) return;
        JsonObject u = users.get(str(x, "_u"));
        JsonObject p = prod.get(str(x, "kodeproduk"));
        if (u != null && p != null) done(u, x, p);
    }

    /** A purchase paid through a gateway, for one or several destinations: one payment for them all, nothing taken from the saldo. */
    private JsonObject gateway(JsonObject u, JsonObject p, JsonObject op, List<String> tujuan, String raw, String metode, String menu) {
        JsonObject m = method(metode);
        List<JsonObject> xs = new ArrayList<>();
        long harga = 0;
        for (String t : tujuan) {
            long h = price(u, p, t);
            harga += h;
            xs.add(newTrx(u, p, t, h, menu));
        }
        JsonObject pay = newPayment(u, "1", str(p, "nama") + (xs.size() > 1 ? " x" + xs.size() : ""), m, harga);
        StringBuilder ids = new StringBuilder();
        for (JsonObject x : xs) {
            ids.append(ids.length() > 0 ? "," : "").append(str(x, "id"));
            x.addProperty("_pay", num(pay, "id"));
            x.addProperty("_pesan", "Menunggu pembayaran " + str(m, "nama"));
        }
        pay.addProperty("_trx", ids.toString());
        JsonObject o = new JsonObject();
        o.addProperty("status", 23);
        o.addProperty("pesan", str(pay, "pesan"));
        o.addProperty("idtrx", ids.toString());
        o.addProperty("saldo", num(u, "saldo"));
        o.add("transaksi", paymentModel(pay));
        o.add("data", prodData(u, p, op));
        JsonObject e = ok(o, str(pay, "pesan"));
        e.addProperty("tujuan", raw);
        return e;
    }

    private JsonObject newPayment(JsonObject u, String jenis, String nama, JsonObject m, long amount) {
        long admin = admin(m, amount);
        JsonObject pay = rec("payments", str(u, "id"));
        pay.addProperty("id", ++seq);
        pay.addProperty("jenis", jenis);
        pay.addProperty("namaproduk", nama);
        pay.addProperty("_method", str(m, "id"));
        pay.addProperty("amount", amount);
        pay.addProperty("admin", admin);
        pay.addProperty("total", amount + admin);
        pay.addProperty("status", "pending");
        pay.addProperty("pesan", "Silakan bayar " + rp(amount + admin) + " lewat " + str(m, "nama") + " sebelum " + LocalDateTime.now().plusHours(24).format(EXP));
        return pay;
    }

    /** Rows of admins are [min_amount, fixed_fee, percent]; the last row whose min_amount <= amount applies. */
    static long admin(JsonObject m, long amount) {
        long fee = 0;
        for (JsonElement row : m.getAsJsonArray("admins")) {
            JsonArray r = row.getAsJsonArray();
            if (r.get(0).getAsDouble() <= amount) fee = (long) r.get(1).getAsDouble() + (long) Math.ceil(amount * r.get(2).getAsDouble() / 100);
        }
        return fee;
    }

    /** Stand-in for the gateway's "paid" callback (GET /bayar/{paymentid}, or /bayar/T{idtiket} for a bank-transfer ticket). */
    String gatewayPaid(String id) {
        if (id.startsWith("T")) {
            JsonObject t = findOrNull(tab("tiket"), "id", id.substring(1));
            if (t == null || !str(t, "status").equals("0")) return "Tiket tidak ditemukan atau sudah selesai";
            t.addProperty("status", "1");
            saldo(users.get(str(t, "_u")), num(t, "nominal"), "Deposit tiket #" + str(t, "id"));
            inbox(str(t, "_u"), "Deposit " + rp(num(t, "nominal")) + " berhasil, saldo sudah ditambahkan.", "");
            return "Tiket " + str(t, "id") + " diterima";
        }
        JsonObject p = findOrNull(tab("payments"), "id", id);
        if (p == null) return "Pembayaran tidak ditemukan";
        expire(p);
        if (!str(p, "status").equals("pending")) return "Pembayaran sudah " + str(p, "status");
        p.addProperty("status", "sukses");
        p.addProperty("pesan", "Pembayaran diterima");
        JsonObject u = users.get(str(p, "_u"));
        if (!str(p, "_trx").isEmpty()) {
            for (String trx : str(p, "_trx").split(",")) {
                JsonObject x = findOrNull(tab("transaksi"), "id", trx);
                JsonObject pr = prod.get(str(x, "kodeproduk"));
                done(u, x, pr);
                inquiries.remove(str(u, "id") + "|" + str(x, "kodeproduk") + "|" + str(x, "tujuan"));
            }
        } else {
            JsonObject t = findOrNull(tab("tiket"), "id", str(p, "_tiket"));
            if (t != null) t.addProperty("status", "1");
            saldo(u, num(p, "amount"), "Top up lewat " + str(method(str(p, "_method")), "nama"));
            inbox(str(u, "id"), "Top up " + rp(num(p, "amount")) + " berhasil.", "");
        }
        return "Pembayaran " + id + " sukses";
    }

    private void expire(JsonObject p) {
        if (!str(p, "status").equals("pending") || System.currentTimeMillis() - num(p, "_t") < 24 * 3600_000L) return;
        p.addProperty("status", "gagal");
        p.addProperty("pesan", "Batas waktu pembayaran habis");
        for (String trx : str(p, "_trx").split(",")) {
            JsonObject x = findOrNull(tab("transaksi"), "id", trx);
            if (x != null) { x.addProperty("status", "2"); x.addProperty("_pesan", "Pembayaran kedaluwarsa"); }
        }
    }

    private JsonObject paymentModel(JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", num(p, "id"));
        o.addProperty("amount", num(p, "amount"));
        o.add("method", pub(method(str(p, "_method"))));
        o.addProperty("jenis", num(p, "jenis"));
        o.addProperty("status", str(p, "status"));
        o.addProperty("pesan", str(p, "pesan"));
        o.addProperty("fraud_status", "accept");
        o.addProperty("expire", Instant.ofEpochMilli(num(p, "_t") + 24 * 3600_000L).atZone(ZoneId.systemDefault()).format(EXP));
        return o;
    }

    /** data.detail of getPaymentDetail; its own "detail" follows the method_key: QRIS/GOJEK qr_code, BCA/BRI/BNI va+bank, PERMATA va, MANDIRI bill_key+biller_code. */
    private JsonObject paymentDetail(JsonObject p) {
        expire(p);
        JsonObject m = method(str(p, "_method")), o = new JsonObject(), det = new JsonObject();
        for (String k : new String[] {"status", "total", "amount", "admin", "jenis", "namaproduk", "pesan", "tanggal", "jam"}) o.add(k, p.get(k));
        o.add("method", pub(m));
        o.addProperty("expire", str(paymentModel(p), "expire"));
        String key = str(m, "method_key").substring(str(m, "method_key").indexOf('_') + 1), id = String.format("%010d", num(p, "id"));
        switch (key) {
            case "QRIS": det.addProperty("qr_code", "00020101021126570011ID.MITRA.WWW0118936000000000" + id + "5204481253033605802ID5910MITRA SHB6007BANDUNG6304ABCD"); break;
            case "GOJEK": det.addProperty("qr_code", srv.getBaseUrl() + "img/qr/" + num(p, "id") + ".png"); break;
            case "MANDIRI": det.addProperty("bill_key", "88" + id); det.addProperty("biller_code", "70012"); break;
            default: det.addProperty("va", (key.equals("BCA") ? "12345" : key.equals("BRI") ? "26215" : key.equals("BNI") ? "98812" : "8528") + id);
                if (!key.equals("PERMATA")) det.addProperty("bank", key.toLowerCase(Locale.ROOT));
        }
        o.add("detail", det);
        return o;
    }

    /** Its reply handler is not in the tree: data {jumlah, idtiket} as SettingsResponse type 2 reads them; a gateway method adds transaksi (PaymentModel) and paymentid. */
    private JsonObject tiketDeposit(JsonObject u, JsonObject d) {
        long nominal = num(d, "nominal");
        if (nominal < 10000) throw new Fail(400, "Nominal deposit minimal Rp10.000");
        String metode = str(d, "metode").isEmpty() ? "-1" : str(d, "metode");
        JsonObject t = rec("tiket", str(u, "id"));
        t.addProperty("id", String.valueOf(++seq));
        t.addProperty("status", "0");
        JsonObject o = new JsonObject();
        if ("-1".equals(metode)) {
            long jumlah = nominal + 1 + rnd.nextInt(999);
            t.addProperty("nominal", jumlah);
            o.addProperty("jumlah", jumlah);
            o.addProperty("idtiket", str(t, "id"));
            return ok(o, "Silakan transfer tepat " + rp(jumlah) + " ke salah satu rekening di bawah ini dalam 3 jam. Saldo masuk otomatis setelah dana kami terima.");
        }
        JsonObject m = method(metode);
        JsonObject pay = newPayment(u, "0", "Deposit Saldo", m, nominal);
        pay.addProperty("_tiket", str(t, "id"));
        t.addProperty("nominal", nominal);
        o.addProperty("jumlah", num(pay, "total"));
        o.addProperty("idtiket", str(t, "id"));
        o.addProperty("paymentid", num(pay, "id"));
        o.add("transaksi", paymentModel(pay));
        return ok(o, str(pay, "pesan"));
    }

    /** TransferCallback: success + message, data = the transfer and its receipt (a StrukModel); a repeat of today's transfer asks first (code 19) until force_transfer is 1. */
    private JsonObject transfer(JsonObject u, JsonObject d) {
        checkPin(u, str(d, "transfer_auth"));
        JsonObject dl = downline(u, str(d, "downline"));
        long n = num(d, "nominal");
        if (n < 1000) throw new Fail(400, "Nominal transfer minimal Rp1.000");
        if (num(u, "saldo") < n) throw new Fail(400, "Saldo Anda tidak mencukupi");
        if (!"1".equals(str(d, "force_transfer"))) {
            for (JsonObject t : mine("transfers", u)) {
                if (str(t, "iddownline").equals(str(dl, "id")) && num(t, "jumlah") == n && str(t, "tanggal").equals(LocalDate.now().format(TGL))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("downline", str(dl, "id"));
                    o.addProperty("nominal", n);
                    return env(true, "Transfer " + rp(n) + " ke " + str(dl, "nama") + " sudah dilakukan hari ini. Kirim lagi?", 19, o);
                }
            }
        }
        saldo(u, -n, "Transfer saldo ke " + str(dl, "nama"));
        saldo(dl, n, "Terima saldo dari " + str(u, "nama"));
        JsonObject t = rec("transfers", str(u, "id"));
        t.addProperty("id", String.valueOf(++seq));
        t.addProperty("nama", str(dl, "nama"));
        t.addProperty("iddownline", str(dl, "id"));
        t.addProperty("jumlah", n);
        inbox(str(u, "id"), "Transfer saldo " + rp(n) + " ke " + str(dl, "nama") + " berhasil. Saldo " + rp(num(u, "saldo")), "");
        inbox(str(dl, "id"), "Anda menerima saldo " + rp(n) + " dari " + str(u, "nama") + ". Saldo " + rp(num(dl, "saldo")), "");
        JsonObject o = new JsonObject();
        o.addProperty("idtransfer", str(t, "id"));
        o.addProperty("downline", str(dl, "id"));
        o.addProperty("nama", str(dl, "nama"));
        o.addProperty("nominal", n);
        o.addProperty("saldo", num(u, "saldo"));
        o.addProperty("tanggal", str(t, "tanggal"));
        o.addProperty("jam", str(t, "jam"));
        // the transfer's receipt (StrukModel, as struk() writes one): CetakActivity shows it as "transfer_struk"
        o.addProperty("id", "STR" + str(t, "id"));
        o.addProperty("idtransaksi", str(t, "id"));
        o.addProperty("title", "STRUK TRANSFER SALDO");
        o.addProperty("footer", "Terima kasih. Simpan struk ini sebagai bukti transfer yang sah.");
        o.addProperty("jenis", 0);
        JsonArray c = new JsonArray();
        col(c, "Tanggal", str(t, "tanggal") + " " + str(t, "jam"), 0);
        col(c, "No. Transfer", str(t, "id"), 0);
        col(c, "ID Agen", str(dl, "id"), 0);
        col(c, "Nama Agen", str(dl, "nama"), 0);
        col(c, "Nominal", String.valueOf(n), 3);
        col(c, "Sisa Saldo", String.valueOf(num(u, "saldo")), 3);
        o.add("columns", c);
        return ok(o, "Transfer saldo " + rp(n) + " ke " + str(dl, "nama") + " berhasil");
    }

    /**
     * StrukModel: columns tipe 0 text, 1 amount (+ the reseller's stored admin), 2 token, 3 currency,
     * 4 the reseller's own admin setting (the app fills it; the bill's admin fee is a currency
     * column); jenis 0 = JPEG, 1 = PDF (bills).
     */
    private JsonObject struk(JsonObject u, JsonObject d) {
        String id = d.has("idtransaksi") ? str(d, "idtransaksi") : str(d, "idclient");
        JsonObject x = trx(u, id);
        if (!str(x, "status").equals("1")) throw new Fail(400, "Struk hanya untuk transaksi yang berhasil");
        JsonObject p = prod.get(str(x, "kodeproduk"));
        boolean bill = x.has("_tagihan"), token = p != null && bool(p, "_token");
        JsonObject o = new JsonObject();
        o.addProperty("id", "STR" + str(x, "id"));
        o.addProperty("idtransaksi", str(x, "id"));
        o.addProperty("title", bill ? "STRUK PEMBAYARAN " + str(x, "namaproduk").toUpperCase(Locale.ROOT) : "STRUK PEMBELIAN " + str(x, "namaproduk").toUpperCase(Locale.ROOT));
        o.addProperty("footer", "Terima kasih. Simpan struk ini sebagai bukti pembayaran yang sah.");
        o.addProperty("jenis", bill ? 1 : 0);
        JsonArray c = new JsonArray();
        col(c, "Tanggal", str(x, "tanggal") + " " + str(x, "jam"), 0);
        col(c, "No. Transaksi", str(x, "id"), 0);
        col(c, "Produk", str(x, "namaproduk"), 0);
        col(c, bill ? "ID Pelanggan" : "Tujuan", str(x, "tujuan"), 0);
        if (bill) {
            col(c, "Nama", str(x, "_pelanggan"), 0);
            col(c, "Tagihan", String.valueOf(num(x, "_tagihan")), 3);
            col(c, "Admin", String.valueOf(num(x, "harga") - num(x, "_tagihan")), 3);
        }
        col(c, token ? "Token" : bill ? "No. Referensi" : "SN", str(x, "sn"), token ? 2 : 0);
        col(c, "Total", String.valueOf(x.has("harga_jual") && num(x, "jenis_harga_jual") == 0 ? num(x, "harga_jual") : num(x, "harga")), 1);
        o.add("columns", c);
        return o;
    }

    private static void col(JsonArray a, String nama, String value, int tipe) {
        JsonObject o = new JsonObject();
        o.addProperty("nama", nama);
        o.addProperty("value", value);
        o.addProperty("tipe", tipe);
        a.add(o);
    }

    // ---------------------------------------------------------------- lookups

    Ses session(String token) { return token == null ? null : sessions.get(token); }

    private JsonObject user(Ses s) { return s == null ? null : users.get(s.nomor); }

    private JsonObject me(Ses s) {
        if (s == null) throw new Fail(401, "Sesi Anda sudah berakhir, silakan masuk kembali");
        JsonObject u = users.get(s.nomor);
        if (u == null) throw new Fail(401, "Akun belum terdaftar, silakan daftar terlebih dahulu");
        return u;
    }

    private void checkPin(JsonObject u, String enc) {
        if (num(u, "_pinsalah") >= 5) throw new Fail(403, "PIN Anda terblokir karena 5 kali salah, hubungi CS");
        String pin = enc.isEmpty() ? null : srv.rsaDecrypt(enc);
        if (pin == null) throw new Fail(400, "PIN tidak terbaca, silakan masuk ulang");
        if (!pin.equals(str(u, "_pin"))) {
            u.addProperty("_pinsalah", num(u, "_pinsalah") + 1);
            throw new Fail(403, "PIN yang Anda masukkan salah");
        }
        u.addProperty("_pinsalah", 0);
    }

    private JsonObject downline(JsonObject u, String id) {
        JsonObject dl = users.get(id);
        if (dl == null || !str(dl, "_upline").equals(str(u, "id"))) throw new Fail(404, "Agen " + id + " tidak ditemukan");
        return dl;
    }

    private JsonObject operator(String id) { return findOrNull(tab("operators"), "operatorid", id); }

    private JsonObject operatorOf(String nomor) {
        for (JsonObject o : rows("operators")) for (JsonElement pre : o.getAsJsonArray("prefix")) if (pre.getAsString().length() >= 4 && nomor.startsWith(pre.getAsString())) return o;
        return null;
    }

    private JsonObject method(String id) {
        for (JsonObject k : rows("paymentMethods")) for (JsonObject m : objs(k.getAsJsonArray("methods"))) if (str(m, "id").equals(id)) return m;
        throw new Fail(404, "Metode pembayaran tidak ditemukan");
    }

    private JsonObject trx(JsonObject u, String id) {
        for (JsonObject t : mine("transaksi", u)) if (str(t, "id").equals(id)) return t;
        throw new Fail(404, "Transaksi " + id + " tidak ditemukan");
    }

    private JsonObject payment(JsonObject u, String id) {
        for (JsonObject p : mine("payments", u)) if (str(p, "id").equals(id)) return p;
        throw new Fail(404, "Pembayaran " + id + " tidak ditemukan");
    }

    private JsonObject dup(JsonObject u, String kode, String t) {
        String today = LocalDate.now().format(TGL);
        for (JsonObject x : mine("transaksi", u)) if (str(x, "kodeproduk").equals(kode) && str(x, "tujuan").equals(t) && str(x, "tanggal").equals(today) && !str(x, "status").equals("2")) return x;
        return null;
    }

    private JsonObject hargaJual(JsonObject u, String idproduk) {
        if (u == null) return null;
        for (JsonObject h : mine("hargajual", u)) if (str(h, "idproduk").equals(idproduk)) return h;
        return null;
    }

    /** ProductModel as this user sees it: price with the upline's markup, and the user's own selling price. */
    private JsonObject prodFor(JsonObject u, JsonObject p) {
        JsonObject o = pub(p).getAsJsonObject();
        markup(u, o);
        JsonObject h = hargaJual(u, str(p, "idproduk"));
        o.addProperty("jenis_harga_jual", h == null ? 0 : num(h, "jenis_harga"));
        o.addProperty("harga_jual", h == null ? 0 : num(h, "harga"));
        return o;
    }

    private void markup(JsonObject u, JsonObject p) {
        long m = u == null || str(u, "_upline").isEmpty() ? 0 : num(u, "markup");
        if (m == 0) return;
        p.addProperty("harga", num(p, "harga") + m);
        if (num(p, "hargapromo") > 0) p.addProperty("hargapromo", num(p, "hargapromo") + m);
    }

    private JsonObject prodData(JsonObject u, JsonObject p) { return prodData(u, p, p == null ? null : operator(str(p, "idoperator"))); }

    private JsonObject prodData(JsonObject u, JsonObject p, JsonObject op) {
        JsonObject o = new JsonObject();
        if (p != null) o.add("produk", prodFor(u, p));
        if (op != null) o.add("operator", pub(op));
        return o;
    }

    /** UserModel: numbers as the strings the model holds, hutang int, aktif boolean, downline = count. */
    private JsonObject userOut(JsonObject u) {
        JsonObject o = new JsonObject();
        for (String k : new String[] {"id", "nama", "alamat", "alias", "email"}) o.addProperty(k, str(u, k));
        for (String k : new String[] {"saldo", "komisi", "point", "markup"}) o.addProperty(k, String.valueOf(num(u, k)));
        long n = users.values().stream().filter(x -> str(x, "_upline").equals(str(u, "id"))).count();
        o.addProperty("downline", String.valueOf(n));
        o.addProperty("hutang", num(u, "hutang"));
        o.addProperty("aktif", bool(u, "aktif"));
        o.addProperty("biometric", u.has("_biometric"));
        return o;
    }

    private JsonArray region(String t, String parentKey, String parent) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows(t)) if (parentKey == null || str(o, parentKey).equals(parent)) {
            JsonObject r = new JsonObject();
            r.addProperty("id", str(o, "id"));
            r.addProperty("nama", str(o, "nama"));
            a.add(r);
        }
        return a;
    }

    private JsonArray lists(JsonObject u, String menu) {
        JsonArray a = new JsonArray();
        for (JsonObject l : mine("kolektif", u)) {
            if (!menu.isEmpty() && !str(l, "menuid").equals(menu)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", str(l, "id"));
            o.addProperty("nama", str(l, "nama"));
            o.addProperty("count", l.getAsJsonArray("nomor").size());
            a.add(o);
        }
        return a;
    }

    private JsonObject list(JsonObject u, String id) {
        for (JsonObject l : mine("kolektif", u)) if (str(l, "id").equals(id)) return l;
        throw new Fail(404, "Daftar kolektif tidak ditemukan");
    }

    private JsonArray saved(JsonObject u, String menu) {
        JsonArray a = new JsonArray();
        for (JsonObject n : mine("nomortujuan", u)) if (menu.isEmpty() || str(n, "menuid").equals(menu)) a.add(pub(n));
        return a;
    }

    private void saveTujuan(JsonObject u, String menu, String t) {
        for (JsonObject n : mine("nomortujuan", u)) if (str(n, "menuid").equals(menu) && str(n, "nomor").equals(t)) return;
        JsonObject n = new JsonObject();
        n.addProperty("id", String.valueOf(++seq));
        n.addProperty("_u", str(u, "id"));
        n.addProperty("menuid", menu);
        n.addProperty("nama", "");
        n.addProperty("nomor", t);
        tab("nomortujuan").add(n);
    }

    /** Destinations joined with {&23}; tipeproduk 99 sends a range start{&23}end that stands for every number in it. */
    private static List<String> tujuanList(String s, int tipe) {
        List<String> l = new ArrayList<>();
        for (String t : s.split("\\{&23\\}")) if (!t.trim().isEmpty()) l.add(t.trim());
        if (tipe == 99 && l.size() == 2 && l.get(0).matches("\\d+") && l.get(1).matches("\\d+")) {
            BigInteger a = new BigInteger(l.get(0)), b = new BigInteger(l.get(1));
            if (b.subtract(a).compareTo(BigInteger.valueOf(1000)) > 0 || b.compareTo(a) < 0) throw new Fail(400, "Jangka tujuan tidak valid");
            int w = l.get(0).length();
            l.clear();
            for (BigInteger i = a; i.compareTo(b) <= 0; i = i.add(BigInteger.ONE)) l.add(String.format("%0" + w + "d", i));
        }
        return l;
    }

    // ---------------------------------------------------------------- money and records

    private void saldo(JsonObject u, long delta, String ket) {
        u.addProperty("saldo", num(u, "saldo") + delta);
        JsonObject m = rec("mutasi", str(u, "id"));
        m.addProperty("keterangan", ket);
        m.addProperty("jumlah", delta);
        m.addProperty("sisasaldo", num(u, "saldo"));
    }

    private void inbox(String uid, String isi, String idtrx) {
        JsonObject m = rec("inbox", uid);
        m.addProperty("isi", isi);
        m.addProperty("idtransaksi", idtrx);
    }

    /** A new row of table t owned by uid, stamped now. */
    private JsonObject rec(String t, String uid) {
        JsonObject r = new JsonObject();
        r.addProperty("_u", uid);
        stamp(r, LocalDateTime.now());
        tab(t).add(r);
        return r;
    }

    private static void stamp(JsonObject r, LocalDateTime at) {
        r.addProperty("_t", at.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        r.addProperty("tanggal", at.format(TGL));
        r.addProperty("jam", at.format(JAM));
        r.addProperty("waktu", at.format(TGL) + " " + at.format(JAM));
    }

    private JsonObject history(String t, JsonObject u, JsonObject d, String sumKey, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        long total = 0;
        for (JsonObject r : mine(t, u)) {
            if (!inRange(r, d) || !filter.test(r)) continue;
            out.add(r);
            if (sumKey != null) total += num(r, sumKey);
        }
        return page(out, d, out.size(), total);
    }

    private JsonObject page(List<JsonObject> all, JsonObject d, int jumlah, long total) {
        int page = (int) Math.max(1, num(d, "page"));
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(all.size(), page * PAGE); i++) a.add(pub(all.get(i)));
        JsonObject e = ok(a, a.size() == 0 ? "Tidak ada data" : "OK");
        e.addProperty("jumlah", jumlah);
        e.addProperty("total", total);
        return e;
    }

    private static boolean inRange(JsonObject r, JsonObject d) {
        LocalDate day = Instant.ofEpochMilli(num(r, "_t")).atZone(ZoneId.systemDefault()).toLocalDate();
        LocalDate a = date(str(d, "startdate")), b = date(str(d, "enddate"));
        return (a == null || !day.isBefore(a)) && (b == null || !day.isAfter(b));
    }

    private static LocalDate date(String s) {
        try { return LocalDate.parse(s.trim(), IN); } catch (Exception e) { return null; }
    }

    /** The user's rows of table t, newest first (live objects). */
    private List<JsonObject> mine(String t, JsonObject u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : rows(t)) if (str(r, "_u").equals(str(u, "id"))) l.add(r);
        l.sort(Comparator.comparingLong((JsonObject r) -> num(r, "_t")).reversed());
        return l;
    }

    private JsonArray tab(String t) {
        if (!db.has(t)) db.add(t, new JsonArray());
        return db.getAsJsonArray(t);
    }

    private List<JsonObject> rows(String t) { return objs(tab(t)); }

    private static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        if (a != null) for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    private static JsonObject findOrNull(JsonArray a, String k, String v) {
        for (JsonObject o : objs(a)) if (str(o, k).equals(v)) return o;
        return null;
    }

    private static JsonObject find(JsonArray a, String k, String v) {
        JsonObject o = findOrNull(a, k, v);
        if (o == null) throw new Fail(404, "Data tidak ditemukan");
        return o;
    }

    private static List<String> ids(String s) {
        List<String> l = new ArrayList<>();
        for (String x : s.split(",")) if (!x.trim().isEmpty()) l.add(x.trim());
        return l;
    }

    private static void sortBy(JsonArray a, List<String> ids) {
        List<JsonObject> l = objs(a);
        l.sort(Comparator.comparingInt(o -> ids.indexOf(str(o, "operatorid"))));
        while (a.size() > 0) a.remove(0);
        for (JsonObject o : l) a.add(o);
    }

    private static String statusText(String st) { return st.equals("1") ? "Sukses" : st.equals("2") ? "Gagal" : "Pending"; }

    /** A copy without the internal "_" fields. */
    static JsonElement pub(JsonElement e) {
        if (e == null) return new JsonArray();
        if (e.isJsonArray()) { JsonArray a = new JsonArray(); for (JsonElement x : e.getAsJsonArray()) a.add(pub(x)); return a; }
        if (!e.isJsonObject()) return e.deepCopy();
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) if (!x.getKey().startsWith("_")) o.add(x.getKey(), pub(x.getValue()));
        return o;
    }

    static JsonObject env(boolean ok, String msg, int code, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", ok);
        o.addProperty("message", msg);
        o.addProperty("code", code);
        o.add("data", data);
        return o;
    }

    static JsonObject ok(JsonElement data, String msg) { return env(true, msg, 0, data); }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long num(JsonObject o, String k) {
        try { return (long) Double.parseDouble(str(o, k).trim()); } catch (Exception e) { return 0; }
    }

    static boolean bool(JsonObject o, String k) {
        String s = str(o, k);
        return s.equals("true") || s.equals("1");
    }

    /** 62812... / +62812... / 0812... -> 0812...; null when not a phone number. */
    static String normNomor(String s) {
        if (s == null) return null;
        s = s.replaceAll("[\\s+-]", "");
        if (s.startsWith("62")) s = "0" + s.substring(2);
        return s.matches("08\\d{8,12}") ? s : null;
    }

    private String token() {
        byte[] b = new byte[16];
        rnd.nextBytes(b);
        return BackendServer.hex(b);
    }

    static String rp(long v) { return "Rp" + String.format(new Locale("id", "ID"), "%,d", v); }
}
