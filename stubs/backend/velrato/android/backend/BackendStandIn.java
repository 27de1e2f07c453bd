package velrato.android.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;

/**
 * Stand-in for the platform's backend (not the platform server): a small HTTPS server that lets the
 * app's code run here. It keeps what the app sends and answers from that; nothing is canned:
 * - accounts: sign-up (PUT api/v0/user) makes one; GET user/current with Basic auth answers its user
 *   (401 for a wrong password or unknown email); PUT user/current (and user/current/email) updates it;
 *   GET/PUT user/settings answer and update the account's settings, GET/PUT user/current/support_access its
 *   support access (a PUT of grant_access sets access_until), GET/PUT user/current/privacy its privacy
 *   (user_privacy_settings, from its content user at sign-up);
 * - microservices v2/v3: auth/login gives a token pair for an account, auth/refresh renews a token it gave,
 *   and every other microservices path needs a token it gave (401 without);
 * - every other path is a JSON collection: PUT/POST store an item and answer the id field its caller
 *   reads, GET answers the stored items (v0 envelope on the monolith, data/timestamp/meta on the
 *   microservices), paged by page/max_results (limit, page_size; the v1 status next_page and results_remaining
 *   tell what is left) and filtered by sync_from; DELETE removes; a coach's club/C/coach/U/clients (U the coach's user
 *   id) are the members of club/C/member whose club/C/member/ID/coaches hold one of the coach's member ids in C;
 *   a member's birthday, sent year-month-day, is kept and answered day-month-year, as the platform answers it;
 *   GET club/C/notes?member_id answers that member's notes;
 *   activities are per user, as the platform keeps them: a sent one is the user's that it names (user_id), else the
 *   one that the request acts as (act_as_user, else the Basic-auth account), GET activity answers that user's (every
 *   user's when the request names none), each with "deleted" (0; DELETE sets 1 and keeps it);
 *   GET X/{id}/details answers item {id} of X, and PUT X/{id}/join or /leave (a booking, a membership)
 *   also sets the item's "joined"; GET X/joined answers all X's joined items;
 *   a post (PUT user/U/message, group/G/message) is also kept as an update of the stream it was sent to, U's
 *   (user/U/updates) or the group's (group/G/messages), by the user that the request acts as;
 *   GET user/U/updates answers U's stream newest first: content=self the updates kept in it, buddies those kept
 *   in the streams of the users in user/U/following, buddies_self both (each without the updates posted in
 *   groups), group the updates in it posted in groups (with a group_id) and the messages of the joined groups
 *   (group/G/messages, each with its message_id as update_id); GET group/G/messages answers G's stream newest
 *   first too;
 *   GET COLLECTION/search?query= answers the items with the query in a value; a comment or like on an item
 *   (PUT update|message|comment|user/ID/comment|like) is the caller's, listed under ID/comments, ID/likes, and counted;
 *   a coach's profile is one per club and user (GET coach_profiles/detail?club_id&user_id; PUT/POST
 *   coach_profiles?club_id make or update the caller's); a PUT club/C/credit adds its change to the member's credit
 *   and to that credit's history (GET club/C/credit answers the member_id's credits);
 * - api.ipify.org answers the caller's address as text;
 * - edge.api.brightcove.com, the video platform's Playback API (an outside service, which this plainly replaces),
 *   answers a video of FOLDER/accounts/ACCOUNT/videos.json by its id or reference id (404 when there is none).
 * Content that only the platform makes comes from a folder of JSON files named at start: FOLDER/club.json
 * is the collection "club", FOLDER/activity/definition.json "activity/definition" (a JSON array each);
 * FOLDER/user.json holds user fields that are added, by "email", to an account when it is made (users
 * without "email" are the collection "user", the platform's other members). No
 * sample data ships. The stores are kept in memory, for every account alike.
 * The app reaches it unchanged: stubs/backend/hosts (the JVM's jdk.net.hosts.file) maps the hosts that
 * the code names to 127.0.0.1, and its self-signed certificate, made with the JDK's keytool at the first
 * start (target/backend/), is trusted through javax.net.ssl.trustStore (see pom.xml, README).
 * By hand: java -cp target/test-classes:$(cat target/classpath.txt) velrato.android.backend.BackendStandIn FOLDER [PORT]
 */
public final class BackendStandIn implements Closeable {

    public static final String PASSWORD = "changeit";

    /** The id field that each collection's callers read from a write's result (default "id"). */
    private static final Map<String, String> ID_FIELDS = new HashMap<>();

    static {
        ID_FIELDS.put("activity", "act_inst_id");
        ID_FIELDS.put("plan/definition", "plan_id");
        ID_FIELDS.put("plan/instance", "plan_instance_id");
        ID_FIELDS.put("food/plan", "plan_id");
        ID_FIELDS.put("food", "inst_id");
        ID_FIELDS.put("food/definition", "id");
        ID_FIELDS.put("medical_info", "guid");
        ID_FIELDS.put("club/*/notes", "note_id");
        ID_FIELDS.put("club/*/member", "member_id");
        ID_FIELDS.put("club/*/member/*/coaches", "coach_member_id");
        ID_FIELDS.put("upload/image", "filename");
        ID_FIELDS.put("user/*/message", "message_id");
        ID_FIELDS.put("group/*/message", "message_id");
        ID_FIELDS.put("user/*/updates", "update_id");
        ID_FIELDS.put("group/*/messages", "message_id");
        ID_FIELDS.put("device_registrations", "device_registration_guid");
        ID_FIELDS.put("food/definition/*/portion", "portion_id");
        ID_FIELDS.put("clubs/*/users/*/habits", "guid");
        ID_FIELDS.put("clubs/*/users/*/training-sessions", "guid");
        ID_FIELDS.put("club/*/events", "event_id");
        ID_FIELDS.put("update/*/comments", "comment_id");
        ID_FIELDS.put("message/*/comments", "comment_id");
    }

    private final SSLServerSocket serverSocket;
    private final Map<String, List<Item>> collections = new HashMap<>();
    private final Map<String, JsonObject> contentUsers = new HashMap<>();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Account> tokens = new HashMap<>();
    private final List<Socket> connections = Collections.synchronizedList(new ArrayList<>());
    private final AtomicLong ids = new AtomicLong(1000);
    private final Gson gson = new Gson();

    private static final class Account {
        String password;
        JsonObject user;
        final JsonObject settings = new JsonObject();
        final JsonObject supportAccess = new JsonObject();
        final JsonObject privacy = new JsonObject();
    }

    private static final class Item {
        JsonObject json;
        long storedMillis;
    }

    private static final class Reply {
        final int code;
        final String reason;
        final String type;
        final byte[] body;

        Reply(int code, String reason, String type, String body) {
            this.code = code;
            this.reason = reason;
            this.type = type;
            this.body = body.getBytes(StandardCharsets.UTF_8);
        }
    }

    /** Starts on port (443 for the app's URLs), with the content of contentFolder (may be null). */
    public static BackendStandIn start(int port, File contentFolder) throws Exception {
        return new BackendStandIn(port, contentFolder);
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: BackendStandIn CONTENT_FOLDER [PORT]");
            System.exit(2);
        }
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 443;
        start(port, new File(args[0]));
        System.out.println("backend stand-in listening on 127.0.0.1:" + port + ", content " + args[0]);
        Thread.currentThread().join();
    }

    private BackendStandIn(int port, File contentFolder) throws Exception {
        if (contentFolder != null && contentFolder.isDirectory()) {
            loadContent(contentFolder.toPath());
        }
        File keyStoreFile = keyMaterial();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStoreFile)) {
            keyStore.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, PASSWORD.toCharArray());
        // the first provider's TLS: under Robolectric that is Conscrypt, with which the JDK's own TLS
        // can't start in the same JVM
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), null, null);
        serverSocket = (SSLServerSocket) context.getServerSocketFactory()
                .createServerSocket(port, 50, InetAddress.getByAddress(new byte[]{127, 0, 0, 1}));
        Thread acceptor = new Thread(this::accept, "backend-stand-in");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    @Override
    public void close() throws IOException {
        serverSocket.close();
        synchronized (connections) {
            for (Socket socket : connections) {
                socket.close();
            }
        }
    }

    // region key material and content

    /** The host names that the hosts file maps to this machine: the certificate's names. */
    private static List<String> hostNames() throws IOException {
        String hosts = System.getProperty("jdk.net.hosts.file", "stubs/backend/hosts");
        return Files.readAllLines(new File(hosts).toPath()).stream()
                .map(line -> line.replaceAll("#.*", "").trim())
                .filter(line -> !line.isEmpty())
                .flatMap(line -> Stream.of(line.split("\\s+")).skip(1))
                .collect(Collectors.toList());
    }

    /** backend.p12 (key and certificate) and truststore.p12 (the certificate), made once with keytool. */
    public static synchronized File keyMaterial() throws Exception {
        File trustStore = new File(System.getProperty("javax.net.ssl.trustStore", "target/backend/truststore.p12"));
        File folder = trustStore.getAbsoluteFile().getParentFile();
        File keyStore = new File(folder, "backend.p12");
        // made again when the hosts file, whose names the certificate holds, changed since
        if (keyStore.isFile() && trustStore.isFile()
                && keyStore.lastModified() >= new File(System.getProperty("jdk.net.hosts.file", "stubs/backend/hosts")).lastModified()) {
            return keyStore;
        }
        folder.mkdirs();
        keyStore.delete();
        trustStore.delete();
        String names = hostNames().stream().map(name -> "dns:" + name).collect(Collectors.joining(","));
        File certificate = new File(folder, "backend.crt");
        keytool("-genkeypair", "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=backend stand-in", "-ext", "SAN=" + names + ",ip:127.0.0.1",
                "-keystore", keyStore.getPath(), "-storetype", "PKCS12", "-storepass", PASSWORD, "-keypass", PASSWORD);
        keytool("-exportcert", "-rfc", "-alias", "backend", "-keystore", keyStore.getPath(), "-storepass", PASSWORD,
                "-file", certificate.getPath());
        keytool("-importcert", "-noprompt", "-alias", "backend", "-file", certificate.getPath(),
                "-keystore", trustStore.getPath(), "-storetype", "PKCS12", "-storepass", PASSWORD);
        return keyStore;
    }

    private static void keytool(String... args) throws Exception {
        List<String> command = new ArrayList<>();
        command.add(System.getProperty("java.home") + "/bin/keytool");
        Collections.addAll(command, args);
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (process.waitFor() != 0) {
            throw new IOException("keytool failed: " + output);
        }
    }

    private void loadContent(Path folder) throws IOException {
        List<Path> files;
        try (Stream<Path> walk = Files.walk(folder)) {
            files = walk.filter(p -> p.toString().endsWith(".json")).collect(Collectors.toList());
        }
        for (Path file : files) {
            String key = folder.relativize(file).toString().replace(File.separatorChar, '/');
            key = key.substring(0, key.length() - ".json".length());
            JsonElement json = JsonParser.parseString(Files.readString(file));
            JsonArray array = json.isJsonArray() ? json.getAsJsonArray() : new JsonArray();
            if (json.isJsonObject()) {
                array.add(json);
            }
            for (JsonElement element : array) {
                JsonObject object = element.getAsJsonObject();
                if (key.equals("user") && object.has("email")) {
                    contentUsers.put(object.get("email").getAsString().toLowerCase(Locale.ROOT), object);
                } else {
                    store(key, object, 0);
                }
            }
        }
    }

    // endregion

    // region HTTP/1.1

    private void accept() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                connections.add(socket);
                Thread thread = new Thread(() -> serve(socket), "backend-stand-in-connection");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException closed) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            while (true) {
                String requestLine = readLine(in);
                if (requestLine == null || requestLine.isEmpty()) {
                    return;
                }
                Map<String, String> headers = new HashMap<>();
                for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
                    int colon = line.indexOf(':');
                    headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
                }
                byte[] body = readBody(in, headers);
                String[] parts = requestLine.split(" ");
                Reply reply;
                try {
                    reply = handle(parts[0], parts[1], headers, new String(body, StandardCharsets.UTF_8),
                            s.getInetAddress().getHostAddress());
                } catch (RuntimeException e) {
                    reply = new Reply(500, "Internal Server Error", "text/plain", String.valueOf(e));
                }
                System.out.println("backend stand-in: " + parts[0] + " " + headers.get("host") + parts[1] + " -> " + reply.code);
                String head = "HTTP/1.1 " + reply.code + " " + reply.reason + "\r\n"
                        + "Content-Type: " + reply.type + "; charset=utf-8\r\n"
                        + "Content-Length: " + reply.body.length + "\r\n\r\n";
                out.write(head.getBytes(StandardCharsets.ISO_8859_1));
                out.write(reply.body);
                out.flush();
                if ("close".equalsIgnoreCase(headers.get("connection"))) {
                    return;
                }
            }
        } catch (IOException ignored) {
            // the client went away
        } finally {
            connections.remove(socket);
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != '\n'; b = in.read()) {
            if (b == -1) {
                return line.size() == 0 ? null : line.toString(StandardCharsets.ISO_8859_1);
            }
            if (b != '\r') {
                line.write(b);
            }
        }
        return line.toString(StandardCharsets.ISO_8859_1);
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            for (int size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16); size > 0;
                    size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) {
                body.write(in.readNBytes(size));
                readLine(in);
            }
            readLine(in);
            return body.toByteArray();
        }
        String length = headers.get("content-length");
        return length == null ? new byte[0] : in.readNBytes(Integer.parseInt(length));
    }

    // endregion

    // region routes

    private synchronized Reply handle(String method, String target, Map<String, String> headers, String body,
            String callerAddress) {
        String host = headers.getOrDefault("host", "").replaceAll(":\\d+$", "");
        int question = target.indexOf('?');
        String rawPath = question < 0 ? target : target.substring(0, question);
        Map<String, String> query = parseQuery(question < 0 ? "" : target.substring(question + 1));
        List<String> segments = new ArrayList<>();
        for (String segment : rawPath.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(URLDecoder.decode(segment, StandardCharsets.UTF_8));
            }
        }
        if (host.equals("api.ipify.org")) {
            return new Reply(200, "OK", "text/plain", callerAddress);
        }
        if (host.equals("edge.api.brightcove.com")) {
            return video(segments);
        }
        boolean microservices = host.contains("services.");
        if (microservices && !segments.isEmpty() && segments.get(0).matches("v\\d+")) {
            segments.remove(0);
        } else if (!microservices && !segments.isEmpty() && segments.get(0).equals("api")) {
            segments.remove(0);
            if (!segments.isEmpty() && segments.get(0).matches("v\\d+")) {
                segments.remove(0);
            }
        }
        String path = String.join("/", segments);
        if (microservices && path.equals("auth/login")) {
            return login(body);
        }
        if (microservices && path.equals("auth/refresh")) {
            return refresh(headers.get("authorization"));
        }
        if (microservices && !tokens.containsKey(headers.getOrDefault("authorization", "").replaceFirst("^Bearer ", ""))) {
            return new Reply(401, "Unauthorized", "application/json", "{}");
        }
        if (!microservices && path.equals("user") && method.equals("PUT")) {
            return signUp(body);
        }
        if (!microservices && path.matches("user/current(/email|/privacy|/support_access)?|user/settings") && (method.equals("GET") || method.equals("PUT"))) {
            Account account = basicAuthAccount(headers.get("authorization"));
            if (account == null) {
                return new Reply(401, "Unauthorized", "application/json", error(401, "Unauthorized"));
            }
            JsonObject kept = path.equals("user/settings") ? account.settings : path.endsWith("privacy") ? account.privacy
                    : path.endsWith("support_access") ? account.supportAccess : account.user;
            if (method.equals("PUT") && kept == account.supportAccess) {
                // a PUT of grant_access opens the support access for a week or ends it now; access_until in
                // milliseconds, as the app reads it
                boolean grant = parseObject(body).get("grant_access").getAsBoolean();
                kept.addProperty("access_until", System.currentTimeMillis() + (grant ? 7 * 86_400_000L : 0));
            } else if (method.equals("PUT")) {
                JsonObject changes = JsonParser.parseString(body).getAsJsonObject();
                changes.remove("password");
                changes.entrySet().forEach(e -> kept.add(e.getKey(), e.getValue()));
                accounts.values().remove(account);
                accounts.put(account.user.get("email").getAsString().toLowerCase(Locale.ROOT), account);
            }
            return ok(envelope(200, "OK", kept, 1), microservices);
        }
        if (!microservices && (path.equals("coach_profiles/detail") || path.equals("coach_profiles") && !method.equals("GET"))) {
            return coachProfile(method, query, body, basicAuthAccount(headers.get("authorization")));
        }
        if (!microservices && method.equals("PUT") && path.matches("(update|message|comment|user)/\\d+/(comment|like)")) {
            return react(segments, body, basicAuthAccount(headers.get("authorization")));
        }
        // the user that the request acts as: act_as_user, else the logged-in account (null: none named)
        Account account = basicAuthAccount(headers.get("authorization"));
        if (!microservices && path.matches("club/\\d+/credit")) {
            return credit(method, segments.get(1), query, body, account);
        }
        String actingUser = query.containsKey("act_as_user") ? query.get("act_as_user")
                : account == null ? null : account.user.get("id").getAsString();
        return collection(method, segments, query, body, microservices, actingUser);
    }

    /**
     * A club's member credits: GET club/C/credit?member_id answers that member's; a PUT {member_id, service_type,
     * credit_amount, notes, valid_until} adds credit_amount (a change, below 0 to subtract) to that credit (made if
     * the member had none) and lists the change, with its note and editor, in club/C/member/M/credit/S/history.
     */
    private Reply credit(String method, String club, Map<String, String> query, String body, Account account) {
        String key = "club/" + club + "/credit";
        List<Item> credits = collections.computeIfAbsent(key, k -> new ArrayList<>());
        if (!method.equals("PUT")) {
            JsonArray array = new JsonArray();
            credits.stream().map(i -> i.json).filter(c -> !query.containsKey("member_id")
                    || c.get("member_id").getAsString().equals(query.get("member_id"))).forEach(array::add);
            return ok(envelope(200, "OK", array, array.size()), false);
        }
        JsonObject sent = parseObject(body);
        String member = sent.get("member_id").getAsString();
        String service = sent.get("service_type").getAsString();
        long now = System.currentTimeMillis();
        Item credit = credits.stream().filter(c -> c.json.get("member_id").getAsString().equals(member)
                && c.json.get("service_type").getAsString().equals(service)).findFirst().orElse(null);
        if (credit == null) {
            JsonObject made = new JsonObject();
            made.addProperty("club_id", Long.parseLong(club));
            made.addProperty("member_id", Long.parseLong(member));
            made.addProperty("service_type", service);
            made.addProperty("service_name", service);
            made.addProperty("credit_amount", 0);
            made.addProperty("credit_unlimited", false);
            store(key, made, now);
            credit = credits.get(credits.size() - 1);
        }
        int amount = credit.json.get("credit_amount").getAsInt() + sent.get("credit_amount").getAsInt();
        credit.json.addProperty("credit_amount", amount);
        if (sent.has("valid_until") && !sent.get("valid_until").isJsonNull()) {
            credit.json.add("valid_until", sent.get("valid_until"));
        }
        credit.storedMillis = now;
        JsonObject change = new JsonObject();
        change.add("change", sent.get("credit_amount"));
        change.addProperty("new_amount", amount);
        change.addProperty("note", text(sent, "notes"));
        change.addProperty("editor_name", account == null ? "" : (account.user.has("firstname") ? account.user.get("firstname").getAsString() : "")
                + (account.user.has("lastname") ? " " + account.user.get("lastname").getAsString() : ""));
        change.addProperty("timestamp", now / 1000);
        change.addProperty("is_unlimited", false);
        store("club/" + club + "/member/" + member + "/credit/" + service + "/history", change, now);
        return ok(envelope(200, "OK", credit.json, 1), false);
    }

    /**
     * The video platform's Playback API, GET playback/v1/accounts/A/videos/ID (ID "ref:R" for a reference id): the
     * video of FOLDER/accounts/A/videos.json with that id (or reference_id), or 404 with the platform's error list.
     */
    private Reply video(List<String> segments) {
        String id = segments.get(segments.size() - 1);
        String field = id.startsWith("ref:") ? "reference_id" : "id";
        for (Item item : collections.getOrDefault(String.join("/", segments.subList(2, segments.size() - 1)), Collections.emptyList())) {
            if (item.json.has(field) && item.json.get(field).getAsString().equals(id.replaceFirst("^ref:", ""))) {
                return ok(item.json, false);
            }
        }
        return new Reply(404, "Not Found", "application/json",
                "[{\"error_code\":\"VIDEO_NOT_FOUND\",\"message\":\"The designated resource was not found.\"}]");
    }

    /**
     * A coach's professional profile, one per club and user in the collection coach_profiles (which GET coach_profiles
     * lists): GET coach_profiles/detail?club_id&user_id answers it (404 without one); PUT and POST coach_profiles?club_id
     * make or update the caller's, with the caller's names, gender and member id in the club.
     */
    private Reply coachProfile(String method, Map<String, String> query, String body, Account account) {
        String club = query.getOrDefault("club_id", "");
        if (!method.equals("GET") && account == null) {
            return new Reply(401, "Unauthorized", "application/json", error(401, "Unauthorized"));
        }
        String user = method.equals("GET") ? query.getOrDefault("user_id", "") : account.user.get("id").getAsString();
        Item item = collections.getOrDefault("coach_profiles", Collections.emptyList()).stream()
                .filter(i -> i.json.has("club_id") && i.json.get("club_id").getAsString().equals(club)
                        && i.json.has("user_id") && i.json.get("user_id").getAsString().equals(user))
                .findFirst().orElse(null);
        if (method.equals("GET")) {
            return item == null ? new Reply(404, "Not Found", "application/json", error(404, "Not Found"))
                    : ok(envelope(200, "OK", item.json, 1), false);
        }
        JsonObject profile = item == null ? new JsonObject() : item.json;
        parseObject(body).entrySet().forEach(e -> profile.add(e.getKey(), e.getValue()));
        profile.addProperty("club_id", Long.parseLong(club));
        profile.add("user_id", account.user.get("id"));
        for (String[] field : new String[][]{{"first_name", "firstname"}, {"last_name", "lastname"}, {"gender", "gender"}}) {
            profile.add(field[0], account.user.has(field[1]) ? account.user.get(field[1]) : new JsonPrimitive(""));
        }
        if (account.user.has("member_ids")) {
            account.user.getAsJsonArray("member_ids").forEach(m -> {
                if (m.getAsJsonObject().get("club_id").getAsString().equals(club)) {
                    profile.add("member_id", m.getAsJsonObject().get("member_id"));
                }
            });
        }
        if (item == null) {
            store("coach_profiles", profile, System.currentTimeMillis());
        } else {
            item.storedMillis = System.currentTimeMillis();
        }
        return ok(envelope(200, "OK", new JsonObject(), 1), false);
    }

    /**
     * A comment or like on an item (KIND/ID/comment, KIND/ID/like): kept as the caller's in KIND/ID/comments or
     * KIND/ID/likes, and counted (nr_comments, nr_likes, user_liked) on the item wherever a collection of its kind
     * lists it (by KIND_id).
     */
    private Reply react(List<String> segments, String body, Account account) {
        if (account == null) {
            return new Reply(401, "Unauthorized", "application/json", error(401, "Unauthorized"));
        }
        String kind = segments.get(0);
        String id = segments.get(1);
        boolean like = segments.get(2).equals("like");
        JsonObject sent = parseObject(body);
        String key = kind + "/" + id + (like ? "/likes" : "/comments");
        List<Item> kept = collections.computeIfAbsent(key, k -> new ArrayList<>());
        int before = kept.size();
        JsonObject entry = new JsonObject();
        entry.add("user_id", account.user.get("id"));
        for (String field : new String[]{"user_displayname", "user_avatar"}) {
            if (account.user.has(field)) {
                entry.add(field, account.user.get(field));
            }
        }
        if (like) {
            kept.removeIf(item -> entry.get("user_id").equals(item.json.get("user_id")));
        } else {
            entry.add("comment", sent.get("comment"));
            entry.addProperty("timestamp", System.currentTimeMillis() / 1000);
        }
        if (!like || number(String.valueOf(sent.get("like")), 0) == 1) {
            store(key, entry, System.currentTimeMillis());
        }
        String count = like ? "nr_likes" : "nr_comments";
        collections.forEach((listed, items) -> items.stream()
                .filter(item -> (listed.equals(kind) || listed.endsWith("/" + kind + "s")) && item.json.has(kind + "_id")
                        && item.json.get(kind + "_id").getAsString().equals(id))
                .forEach(item -> {
                    item.json.addProperty(count, (item.json.has(count) ? item.json.get(count).getAsInt() : 0) + kept.size() - before);
                    if (like) {
                        item.json.addProperty("user_liked", number(String.valueOf(sent.get("like")), 0));
                    }
                }));
        JsonObject result = new JsonObject();
        if (!like) {
            result.add("comment_id", entry.get("comment_id"));
        }
        return ok(envelope(200, "OK", result, 1), false);
    }

    private Reply signUp(String body) {
        JsonObject sent = JsonParser.parseString(body).getAsJsonObject();
        String email = sent.get("email").getAsString();
        String key = email.toLowerCase(Locale.ROOT);
        if (accounts.containsKey(key)) {
            return new Reply(406, "Email address already in use", "application/json",
                    error(406, "Email address already in use"));
        }
        Account account = new Account();
        account.password = sent.get("password").getAsString();
        JsonObject user = new JsonObject();
        long id = ids.incrementAndGet();
        String name = email.substring(0, Math.max(email.indexOf('@'), 0));
        user.addProperty("id", id);
        user.addProperty("email", email);
        user.addProperty("username", name);
        user.addProperty("username_url", name);
        user.addProperty("cover_photo", "");
        user.addProperty("user_avatar", "");
        user.addProperty("language", sent.has("lang") ? sent.get("lang").getAsString() : "en");
        user.addProperty("content_language", sent.has("lang") ? sent.get("lang").getAsString() : "en");
        user.addProperty("timezone", sent.has("timezone") ? sent.get("timezone").getAsString() : "UTC");
        user.addProperty("activated", 1);
        user.addProperty("timestamp_edit", System.currentTimeMillis() / 1000);
        JsonObject content = contentUsers.get(key);
        if (content != null) {
            content.entrySet().forEach(e -> user.add(e.getKey(), e.getValue()));
        }
        if (user.has("user_privacy_settings")) {
            account.privacy.add("user_privacy_settings", user.remove("user_privacy_settings"));
        }
        account.user = user;
        accounts.put(key, account);
        return ok(envelope(200, "OK", user, 1), false);
    }

    private Account basicAuthAccount(String authorization) {
        if (authorization == null || !authorization.startsWith("Basic ")) {
            return null;
        }
        String credentials = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
        int colon = credentials.indexOf(':');
        return account(credentials.substring(0, Math.max(colon, 0)), credentials.substring(colon + 1));
    }

    private Account account(String email, String password) {
        Account account = accounts.get(email.toLowerCase(Locale.ROOT));
        return account != null && account.password.equals(password) ? account : null;
    }

    private Reply login(String body) {
        JsonObject sent = JsonParser.parseString(body).getAsJsonObject();
        Account account = account(sent.get("username").getAsString(), sent.get("password").getAsString());
        return account == null ? new Reply(401, "Unauthorized", "application/json", "{}") : tokens(account);
    }

    private Reply refresh(String authorization) {
        Account account = authorization == null ? null : tokens.remove(authorization.replaceFirst("^Bearer ", ""));
        return account == null ? new Reply(401, "Unauthorized", "application/json", "{}") : tokens(account);
    }

    private Reply tokens(Account account) {
        String accessToken = UUID.randomUUID().toString();
        tokens.put(accessToken, account);
        JsonObject result = new JsonObject();
        result.addProperty("accessToken", accessToken);
        result.addProperty("refreshToken", UUID.randomUUID().toString());
        return new Reply(200, "OK", "application/json", result.toString());
    }

    private Reply collection(String method, List<String> segments, Map<String, String> query, String body,
            boolean microservices, String actingUser) {
        String path = String.join("/", segments);
        String parent = segments.size() > 1 ? String.join("/", segments.subList(0, segments.size() - 1)) : "";
        String last = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        Item item = find(parent, last);
        // X/{id}/details is item {id} of X; X/{id}/join and /leave also set its "joined" (X may be named
        // singular for a plural list: v0 club/{c}/event/{guid} is an item of v1 club/{c}/events)
        Item owner = segments.size() < 3 ? null : find(String.join("/", segments.subList(0, segments.size() - 2)),
                segments.get(segments.size() - 2));
        switch (method) {
            case "DELETE":
                if (item != null && parent.equals("activity")) {
                    // the platform keeps a deleted activity, marked, for the syncs that follow
                    item.json.addProperty("deleted", 1);
                    item.storedMillis = System.currentTimeMillis();
                } else if (item != null) {
                    collections.values().forEach(items -> items.remove(item));
                }
                return ok(envelope(200, "OK", null, 0), microservices);
            case "PUT":
            case "POST": {
                JsonObject sent = body.isEmpty() ? new JsonObject() : parseObject(body);
                if (owner != null && (last.equals("join") || last.equals("leave"))) {
                    boolean joined = last.equals("join") && !(sent.has("join") && sent.get("join").getAsInt() == 0);
                    JsonElement was = owner.json.get("joined");
                    owner.json.add("joined", was != null && was.isJsonPrimitive() && was.getAsJsonPrimitive().isBoolean()
                            ? new JsonPrimitive(joined) : new JsonPrimitive(joined ? 1 : 0));
                    owner.storedMillis = System.currentTimeMillis();
                }
                String key = item != null || (ID_FIELDS.containsKey(pattern(parent)) && !ID_FIELDS.containsKey(pattern(path)))
                        ? parent : path;
                String idField = idField(key);
                if (pattern(key).equals("club/*/member") && sent.has("birthday") && sent.get("birthday").isJsonPrimitive()
                        && sent.get("birthday").getAsString().matches("\\d{4}-\\d{2}-\\d{2}")) {
                    // a member's birthday, sent year-month-day, is answered day-month-year, as the platform answers it
                    String[] date = sent.get("birthday").getAsString().split("-");
                    sent.addProperty("birthday", date[2] + "-" + date[1] + "-" + date[0]);
                }
                if (item != null) {
                    sent.entrySet().forEach(e -> item.json.add(e.getKey(), e.getValue()));
                    item.storedMillis = System.currentTimeMillis();
                } else {
                    if (key.equals(parent) && last.matches("\\d+")) {
                        sent.addProperty(idField, Long.parseLong(last));
                    } else if (key.equals(parent)) {
                        sent.addProperty(idField, last);
                    }
                    if (segments.size() > 2 && segments.get(0).equals("club") && segments.get(1).matches("\\d+") && !sent.has("club_id")) {
                        // what is made in a club's collections belongs to that club
                        sent.addProperty("club_id", Long.parseLong(segments.get(1)));
                    }
                    if (key.equals("activity") && !sent.has("user_id") && actingUser != null) {
                        // an activity is its user's: the one that the request acts as, unless it names one
                        sent.addProperty("user_id", Long.parseLong(actingUser));
                    }
                    store(key, sent, System.currentTimeMillis());
                    if (pattern(key).matches("(user|group)/\\*/message")) {
                        keepAsUpdate(segments, sent, actingUser);
                    }
                }
                JsonElement id = (item != null ? item.json : sent).get(idField);
                if (microservices) {
                    JsonObject data = new JsonObject();
                    if (method.equals("POST")) {
                        JsonObject created = new JsonObject();
                        created.add(idField, id);
                        data.add("data", created);
                    } else {
                        data.add("data", id);
                    }
                    return ok(data, true);
                }
                JsonObject result = new JsonObject();
                result.add(idField, id);
                return ok(envelope(200, "OK", result, 1), false);
            }
            default:
                Item shown = item == null && owner != null && last.equals("details") ? owner : item;
                if (shown != null) {
                    return ok(microservices ? data(shown.json, 1, 1, 1) : envelope(200, "OK", shown.json, 1), microservices);
                }
                return list(path, last, parent, query, microservices, actingUser);
        }
    }

    private Reply list(String path, String last, String parent, Map<String, String> query, boolean microservices,
            String actingUser) {
        List<Item> items = new ArrayList<>(collections.getOrDefault(path, Collections.emptyList()));
        if (path.equals("activity") && actingUser != null) {
            // activities are per user: those of the user that the request acts as
            items.removeIf(i -> !i.json.has("user_id") || !i.json.get("user_id").getAsString().equals(actingUser));
        }
        if (pattern(path).equals("club/*/notes") && query.containsKey("member_id")) {
            // a member's notes: those of the member_id asked for
            items.removeIf(i -> !i.json.has("member_id") || !i.json.get("member_id").getAsString().equals(query.get("member_id")));
        }
        boolean userStream = pattern(path).equals("user/*/updates") && query.containsKey("content");
        if (userStream) {
            // a user's stream: self answers the updates kept in it, buddies those in the streams of the users that
            // the user follows, buddies_self both; group the updates in it posted in groups (those with a group_id)
            // and the joined groups' messages, the other contents those that were not; newest first
            String content = query.get("content");
            if (content.startsWith("buddies")) {
                if (!content.equals("buddies_self")) {
                    items.clear();
                }
                collections.getOrDefault(parent + "/following", Collections.emptyList()).forEach(followed -> items.addAll(
                        collections.getOrDefault("user/" + followed.json.get("user_id").getAsString() + "/updates", Collections.emptyList())));
            }
            items.removeIf(i -> i.json.has("group_id") != content.equals("group"));
            if (content.equals("group")) {
                collections.getOrDefault("group", Collections.emptyList()).stream()
                        .filter(g -> g.json.has("joined") && g.json.get("joined").getAsString().matches("true|1"))
                        .flatMap(g -> collections.getOrDefault("group/" + g.json.get("id").getAsString() + "/messages",
                                Collections.<Item>emptyList()).stream())
                        .forEach(message -> {
                            // each an update of the stream, with an update_id of its own (the app keys the rows by it)
                            Item update = new Item();
                            update.json = message.json.deepCopy();
                            update.json.add("update_id", message.json.get("message_id"));
                            update.storedMillis = message.storedMillis;
                            items.add(update);
                        });
            }
        }
        if (userStream || pattern(path).equals("group/*/messages")) {
            // a group's stream (group/G/messages) is answered newest first too, as a user's stream
            items.sort(Comparator.comparingLong((Item i) -> i.json.has("timestamp") ? i.json.get("timestamp").getAsLong() : 0).reversed());
        }
        if (last.equals("mine") || last.equals("used")) {
            items.addAll(collections.getOrDefault(parent, Collections.emptyList()));
        }
        if (pattern(path).equals("club/*/coach/*/clients")) {
            // a coach's clients (the path names the coach's user id): the club's members that have
            // one of the coach's member ids among their coaches
            String[] ids = path.split("/");
            String members = "club/" + ids[1] + "/member";
            List<String> coachMemberIds = new ArrayList<>();
            accounts.values().stream().filter(a -> a.user.get("id").getAsString().equals(ids[3]) && a.user.has("member_ids"))
                    .forEach(a -> a.user.getAsJsonArray("member_ids").forEach(m -> {
                        if (m.getAsJsonObject().get("club_id").getAsString().equals(ids[1])) {
                            coachMemberIds.add(m.getAsJsonObject().get("member_id").getAsString());
                        }
                    }));
            collections.getOrDefault(members, Collections.emptyList()).stream()
                    .filter(m -> collections.getOrDefault(members + "/" + m.json.get("member_id").getAsString() + "/coaches",
                            Collections.emptyList()).stream().anyMatch(c -> coachMemberIds.contains(c.json.get("coach_member_id").getAsString())))
                    .forEach(items::add);
        }
        if (last.equals("search") && items.isEmpty()) {
            // the parent collection's items with the query in one of their values (unless the content folder has
            // the search's own results)
            String text = query.getOrDefault("query", "").toLowerCase(Locale.ROOT);
            collections.getOrDefault(parent, Collections.emptyList()).stream()
                    .filter(i -> i.json.entrySet().stream().anyMatch(e -> e.getValue().isJsonPrimitive()
                            && e.getValue().getAsString().toLowerCase(Locale.ROOT).contains(text)))
                    .forEach(items::add);
        }
        long syncFrom = number(query.get("sync_from"), 0);
        long syncFromMillis = syncFrom < 100_000_000_000L ? syncFrom * 1000 : syncFrom;
        List<JsonObject> found = items.stream()
                .filter(i -> i.storedMillis >= syncFromMillis)
                .map(i -> i.json)
                .collect(Collectors.toList());
        if (last.equals("joined")) {
            // the whole list of joined items, whatever sync_from (the app replaces its own list with it)
            collections.getOrDefault(parent, Collections.emptyList()).stream().map(i -> i.json)
                    .filter(j -> j.has("joined") && j.get("joined").getAsString().matches("true|1")).forEach(found::add);
        }
        long page = Math.max(number(query.get("page"), 1), 1);
        long perPage = number(query.get("max_results"), number(query.get("limit"), number(query.get("page_size"), found.size())));
        perPage = Math.max(perPage, 1);
        List<JsonObject> shown = found.stream().skip((page - 1) * perPage).limit(perPage).collect(Collectors.toList());
        JsonArray array = new JsonArray();
        shown.forEach(array::add);
        if (microservices) {
            return ok(data(array, found.size(), page, perPage), true);
        }
        JsonObject envelope = envelope(200, "OK", array, shown.size());
        JsonObject status = new JsonObject();
        status.addProperty("results_remaining", Math.max(found.size() - page * perPage, 0));
        status.addProperty("next_page", found.size() > page * perPage ? "page=" + (page + 1) : null);
        envelope.add("status", status);
        return ok(envelope, false);
    }

    /**
     * A post sent to user/U/message or group/G/message, kept as an update of the stream it was sent to: U's
     * (user/U/updates) or the group's (group/G/messages, the group's stream), with the message's id and text, by the
     * user that the request acts as (its id, name and avatar), stamped now.
     */
    private void keepAsUpdate(List<String> segments, JsonObject message, String actingUser) {
        JsonObject poster = accounts.values().stream().map(a -> a.user)
                .filter(u -> u.get("id").getAsString().equals(actingUser)).findFirst().orElse(new JsonObject());
        String name = (text(poster, "firstname") + " " + text(poster, "lastname")).trim();
        JsonObject update = new JsonObject();
        update.add("message_id", message.get("message_id"));
        update.addProperty("message", text(message, "message"));
        update.addProperty("image", text(message, "image"));
        update.addProperty("user_id", actingUser == null ? 0 : Long.parseLong(actingUser));
        update.addProperty("user_displayname", name.isEmpty() ? text(poster, "username") : name);
        update.addProperty("user_avatar", text(poster, "user_avatar"));
        update.addProperty("timestamp", System.currentTimeMillis() / 1000);
        store(segments.get(0) + "/" + segments.get(1) + (segments.get(0).equals("user") ? "/updates" : "/messages"),
                update, System.currentTimeMillis());
    }

    // endregion

    // region helpers

    /** The object's field as text, "" when it has none or null (the app's models take no null there). */
    private static String text(JsonObject json, String field) {
        return json.has(field) && !json.get(field).isJsonNull() ? json.get(field).getAsString() : "";
    }

    private Item find(String key, String id) {
        if (!collections.containsKey(key) && collections.containsKey(key + "s")) {
            key = key + "s";
        }
        for (Item item : collections.getOrDefault(key, Collections.emptyList())) {
            for (String field : new String[]{idField(key), "id", "guid"}) {
                JsonElement value = item.json.get(field);
                if (value != null && value.isJsonPrimitive() && value.getAsString().equals(id)) {
                    return item;
                }
            }
        }
        return null;
    }

    private void store(String key, JsonObject json, long storedMillis) {
        String idField = idField(key);
        if (!json.has(idField)) {
            if (idField.contains("guid")) {
                json.addProperty(idField, UUID.randomUUID().toString());
            } else if (idField.equals("filename")) {
                json.addProperty(idField, ids.incrementAndGet() + ".jpg");
            } else {
                json.addProperty(idField, ids.incrementAndGet());
            }
        }
        Item item = new Item();
        item.json = json;
        item.storedMillis = storedMillis;
        if (key.equals("activity") && !json.has("deleted")) {
            // the platform's activities carry deleted (0, 1 once deleted), which the app's adapter requires
            json.addProperty("deleted", 0);
        }
        collections.computeIfAbsent(key, k -> new ArrayList<>()).add(item);
    }

    private static String pattern(String key) {
        return key.replaceAll("(^|/)[0-9][^/]*", "$1*");
    }

    private static String idField(String key) {
        return ID_FIELDS.getOrDefault(pattern(key), "id");
    }

    private JsonObject parseObject(String body) {
        try {
            JsonElement json = JsonParser.parseString(body);
            return json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException notJson) {
            // a multipart upload or a form
            return new JsonObject();
        }
    }

    private static JsonObject envelope(int code, String message, JsonElement result, long count) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("statuscode", code);
        envelope.addProperty("statusmessage", message);
        envelope.addProperty("result_count", count);
        envelope.addProperty("timestamp", System.currentTimeMillis() / 1000);
        envelope.add("result", result == null ? new JsonArray() : result);
        return envelope;
    }

    private static String error(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("statuscode", code);
        error.addProperty("statusmessage", message);
        return error.toString();
    }

    private static JsonObject data(JsonElement data, long total, long page, long perPage) {
        JsonObject meta = new JsonObject();
        meta.addProperty("total_results", total);
        meta.addProperty("page", page);
        meta.addProperty("per_page", perPage);
        JsonObject envelope = new JsonObject();
        envelope.add("data", data);
        envelope.addProperty("timestamp", System.currentTimeMillis());
        envelope.add("meta", meta);
        return envelope;
    }

    private Reply ok(JsonObject json, boolean microservices) {
        return new Reply(200, "OK", "application/json", gson.toJson(json));
    }

    private static long number(String value, long fallback) {
        try {
            return value == null ? fallback : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> values = new LinkedHashMap<>();
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int equals = pair.indexOf('=');
            String name = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), StandardCharsets.UTF_8);
            values.put(name, equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
        }
        return values;
    }

    // endregion
}
