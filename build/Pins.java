// 构建工具：从 R.java 生成 aapt 的 <public> 固定表，每个资源的 id 取 R.java 中的值
// 用法: java build/Pins.java <R.java> <输出 values 目录> <res 目录>...
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class Pins {

	/**
	 * Scans each res directory from args[2] on into a map of defined names, then reads R.java line
	 * by line and writes one <public> pin per resource, so each name keeps the id that R.java
	 * already gives it.
	 */
	public static void main(String[] args) throws IOException {
		// res 中已定义的资源: "type/name(下划线形式)" -> 原名
		Map<String, String> defined = new HashMap<>();
		// Captures the tag and the name of a named value. Names with a quote or a colon are
		// excluded. Example: <string name="app_name"> gives type string and name app_name.
		Pattern value = Pattern.compile("<(string|color|dimen|bool|integer|style|string-array|integer-array|array|plurals|attr)\\s[^>]*?name=\"([^\":]+)\"");
		// The two alternatives cover both attribute orders. Groups 1 and 2 match when name comes
		// before type; groups 3 and 4 match when type comes first.
		Pattern item = Pattern.compile("<item\\s[^>]*?(?:name=\"([^\":]+)\"[^>]*?type=\"(\\w+)\"|type=\"(\\w+)\"[^>]*?name=\"([^\":]+)\")");
		for (int i = 2; i < args.length; i++) {
			try (Stream<Path> files = Files.walk(Paths.get(args[i]))) {
				for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
					// Drops qualifiers after the first hyphen, so drawable-xhdpi becomes drawable
					// and values-zh becomes values.
					String dir = f.getParent().getFileName().toString().split("-")[0];
					String file = f.getFileName().toString();
					if (!dir.equals("values")) {
						// Outside values folders a resource is named by its file name up to the
						// first dot. Example: guide_1.png gives guide_1.
						put(defined, dir, file.substring(0, file.indexOf('.')));
						continue;
					}
					String xml = new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
					Matcher m = value.matcher(xml);
					while (m.find()) {
						String type = m.group(1);
						// string-array, integer-array and array all share the single array type.
						put(defined, type.endsWith("array") ? "array" : type, m.group(2));
					}
					m = item.matcher(xml);
					while (m.find()) {
						// Takes whichever type and name pair the matching alternative filled.
						put(defined, m.group(2) != null ? m.group(2) : m.group(3), m.group(1) != null ? m.group(1) : m.group(4));
					}
				}
			}
		}
		StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
		String type = null;
		// A class header sets the current type for the int fields that follow. Only lowercase hex
		// ids match.
		Pattern line = Pattern.compile("class (\\w+) \\{|int (\\w+)=(0x[0-9a-f]+);");
		Matcher m = line.matcher(new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8));
		while (m.find()) {
			if (m.group(1) != null) {
				type = m.group(1);
				continue;
			}
			// styleable entries are not resource ids, so they get no pin.
			if (type.equals("styleable")) {
				continue;
			}
			// The lookup uses the underscore form that R.java holds and returns the original name,
			// so Theme_App in R.java pins Theme.App.
			String name = defined.get(type + "/" + m.group(2));
			// A name the scan did not find, and every id, is declared here under its R.java name,
			// so the <public> line below has an entry to pin. An attr gets a reference format and
			// any other type an @null item.
			if (name == null || type.equals("id")) {
				// 未定义的名字占住它的 id，免得别的资源落到这个值上
				name = m.group(2);
				out.append(type.equals("attr") ? "\t<attr name=\"" + name + "\" format=\"reference\"/>\n"
						: type.equals("id") ? "\t<item type=\"id\" name=\"" + name + "\"/>\n"
						: "\t<item type=\"" + type + "\" name=\"" + name + "\">@null</item>\n");
			}
			out.append("\t<public type=\"" + type + "\" name=\"" + name + "\" id=\"" + m.group(3) + "\"/>\n");
		}
		Files.createDirectories(Paths.get(args[1]));
		// The whole table goes into pins.xml under the args[1] directory, which is created if
		// absent.
		Files.write(Paths.get(args[1], "pins.xml"), out.append("</resources>\n").toString().getBytes(StandardCharsets.UTF_8));
	}

	private static void put(Map<String, String> defined, String type, String name) {
		// Keys are type/name with dots turned into underscores, mapped to the name as written in
		// res. A repeated name overwrites with the same value.
		defined.put(type + "/" + name.replace('.', '_'), name);
	}
}
