/*
 * Stand-in for the STOMP client that SocketManager speaks over the events socket: one frame, its
 * command (a), headers and body (c). toString() writes it as STOMP 1.2 sends it; parse() reads the
 * frames of one socket message, skipping the bare newlines that are heart-beats.
 */
package v5;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class b_2 {
    public final String a;
    public final Map<String, String> b;
    public final String c;

    public b_2(String command, Map<String, String> headers, String body) {
        this.a = command;
        this.b = headers;
        this.c = body == null ? "" : body;
    }

    /** The value of a header, or null when the frame has none (the first one wins, as STOMP says). */
    public String a(String name) {
        return b.get(name);
    }

    public static b_2 of(String command, List<a_2> headers) {
        Map<String, String> map = new LinkedHashMap<>();
        for (a_2 header : headers) {
            if (header.b != null) map.put(header.a, header.b);
        }
        return new b_2(command, map, "");
    }

    public static List<b_2> parse(String text) {
        List<b_2> frames = new ArrayList<>();
        for (String raw : text.split("\u0000")) {
            int start = 0;
            while (start < raw.length() && (raw.charAt(start) == '\n' || raw.charAt(start) == '\r')) start++;
            if (start == raw.length()) continue;
            String frame = raw.substring(start);
            int split = frame.indexOf("\n\n");
            String head = split < 0 ? frame : frame.substring(0, split);
            String body = split < 0 ? "" : frame.substring(split + 2);
            String[] lines = head.split("\n");
            Map<String, String> headers = new LinkedHashMap<>();
            for (int n = 1; n < lines.length; n++) {
                String line = lines[n].endsWith("\r") ? lines[n].substring(0, lines[n].length() - 1) : lines[n];
                int colon = line.indexOf(':');
                if (colon < 0) continue;
                String name = unescape(line.substring(0, colon));
                if (!headers.containsKey(name)) headers.put(name, unescape(line.substring(colon + 1)));
            }
            String command = lines[0].endsWith("\r") ? lines[0].substring(0, lines[0].length() - 1) : lines[0];
            frames.add(new b_2(command, headers, body));
        }
        return frames;
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder(a).append('\n');
        for (Map.Entry<String, String> header : b.entrySet()) {
            out.append(escape(header.getKey())).append(':').append(escape(header.getValue())).append('\n');
        }
        return out.append('\n').append(c).append('\u0000').toString();
    }

    private static String escape(String value) {
        return value.replace("\\", "\\\\").replace("\r", "\\r").replace("\n", "\\n").replace(":", "\\c");
    }

    private static String unescape(String value) {
        StringBuilder out = new StringBuilder();
        for (int n = 0; n < value.length(); n++) {
            char ch = value.charAt(n);
            if (ch != '\\' || n + 1 == value.length()) {
                out.append(ch);
                continue;
            }
            char next = value.charAt(++n);
            out.append(next == 'n' ? '\n' : next == 'r' ? '\r' : next == 'c' ? ':' : next);
        }
        return out.toString();
    }
}
