package com.ibm.wbicore.migration.common.xmlutil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * String and file helpers for the XML utilities. Every delimiter is taken literally, never as a
 * regular expression, because ".", "[" and "=" are used as delimiters.
 */
public final class Util {

	private Util() {
	}

	/** All delim-separated segments of s; at least { s }. */
	public static String[] segBuildArray(String s, String delim) {
		List<String> segs = new ArrayList<String>();
		if (s == null) {
			s = "";
		}
		int start = 0;
		int at;
		// A null or empty delim yields { s }.
		while (delim != null && delim.length() > 0 && (at = s.indexOf(delim, start)) >= 0) {
			segs.add(s.substring(start, at));
			start = at + delim.length();
		}
		// The trailing segment is always added. For example, "a.b." gives {"a","b",""} and ""
		// gives {""}.
		segs.add(s.substring(start));
		return segs.toArray(new String[segs.size()]);
	}

	/** The number of delim-separated segments of s; 0 for null or "". */
	public static int segCount(String s, String delim) {
		// This differs from segBuildArray, which gives one segment for null or "".
		return (s == null || s.length() == 0) ? 0 : segBuildArray(s, delim).length;
	}

	/** The 0-based segment of s, or "" when the index is out of range. */
	public static String segStr(String s, String delim, int index) {
		String[] segs = segBuildArray(s, delim);
		// For example, segStr("a.b.c", ".", 1) gives "b".
		return (index < 0 || index >= segs.length) ? "" : segs[index];
	}

	/** Lenient int parse: 0 on garbage. */
	public static int val(String s) {
		try {
			// For example, " 12 " gives 12, while "12a", null and "3000000000" give 0.
			return Integer.parseInt(s.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	/** Lenient double parse: 0.0 on garbage. */
	public static double stringToDouble(String s) {
		try {
			return Double.parseDouble(s.trim());
		} catch (Exception e) {
			return 0.0;
		}
	}

	/** The text before the first delim, or s if delim is absent. */
	public static String getLeftOf(String s, String delim) {
		return getLeftOf(s, delim, s);
	}

	/** The text before the first delim, or dflt if delim is absent. */
	public static String getLeftOf(String s, String delim, String dflt) {
		int at = s.indexOf(delim);
		return at < 0 ? dflt : s.substring(0, at);
	}

	/** s without its last n delim-separated segments; "" if s has too few delims. */
	public static String getLeftOf(String s, String delim, int n) {
		int end = s.length();
		for (int i = 0; i < n; i++) {
			// This searches backwards from before the last cut. For example, "a.b.c" with n 1
			// gives "a.b", n 2 gives "a", and n 3 gives "". n 0 returns s.
			end = end > 0 ? s.lastIndexOf(delim, end - 1) : -1;
			if (end < 0) {
				return "";
			}
		}
		return s.substring(0, end);
	}

	/** The text after the first delim, or "" if delim is absent. */
	public static String getRightOf(String s, String delim) {
		int at = s.indexOf(delim);
		return at < 0 ? "" : s.substring(at + delim.length());
	}

	/** The literal, non-overlapping count of sub in s. */
	public static int countOccurrencesOf(String s, String sub) {
		// For example, "aaa" and "aa" give 1. An empty sub gives 0.
		return segBuildArray(s, sub).length - 1;
	}

	/** The whole file as UTF-8 text, or "" when it is missing or unreadable. */
	public static String getFile(String path) {
		try {
			return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
		} catch (Exception e) {
			return "";
		}
	}

	/** Literal replace-all. */
	public static String replace(String s, String from, String to) {
		// String.replace is literal; it is not a regular expression.
		return s.replace(from, to);
	}

	/** text padded with padChar to width, on the left or on the right. */
	public static String pad(String padChar, String text, int width, boolean padLeft) {
		StringBuilder padding = new StringBuilder();
		// For example, pad("0", "7", 3, true) gives "007". Text already at width is returned as
		// is. A padChar of several characters can overshoot width, and an empty padChar never ends
		// the loop.
		while (padding.length() + text.length() < width) {
			padding.append(padChar);
		}
		return padLeft ? padding + text : text + padding;
	}

	/** A readable, indented dump of a HashTree and the trees and arrays it holds. */
	public static String hashTreeToString(HashTree ht, int indent) {
		StringBuilder buf = new StringBuilder();
		for (Iterator<?> it = ht.entrySet().iterator(); it.hasNext();) {
			Map.Entry<?, ?> entry = (Map.Entry<?, ?>) it.next();
			Object value = entry.getValue();
			buf.append(pad(" ", "", indent, true)).append(entry.getKey());
			if (value instanceof HashTree) {
				buf.append("\n").append(hashTreeToString((HashTree) value, indent + 2));
			} else if (value instanceof HashTree[]) {
				HashTree[] trees = (HashTree[]) value;
				for (int i = 0; i < trees.length; i++) {
					// Element 0's key is already on the line. Later elements repeat it at the
					// indent, giving lines such as "x[0]" and "x[1]".
					buf.append(i == 0 ? "" : pad(" ", "", indent, true) + entry.getKey()).append("[").append(i)
							.append("]\n").append(hashTreeToString(trees[i], indent + 2));
				}
			} else {
				// Any other value, including null, is printed through String.valueOf.
				buf.append("=").append(value).append("\n");
			}
		}
		return buf.toString();
	}
}
