package com.ibm.wbicore.migration.common.xmlutil;

/**
 * String escaping for the XML writers.
 */
public class StringUtil {

	/**
	 * Replaces each from[i] with to[i] in one pass over s, so a replacement is never replaced
	 * again (an escaped "&amp;" is not escaped twice).
	 */
	public static String escape(String s, String[] from, String[] to) {
		if (s == null) {
			return null;
		}
		StringBuilder buf = new StringBuilder();
		int i = 0;
		next: while (i < s.length()) {
			// The first from entry that matches at i wins, so a longer pattern must come before
			// any pattern that is its prefix. Entries must be non-empty, because "" matches
			// without advancing i.
			for (int k = 0; k < from.length; k++) {
				if (s.startsWith(from[k], i)) {
					buf.append(to[k]);
					i += from[k].length();
					continue next;
				}
			}
			buf.append(s.charAt(i++));
		}
		return buf.toString();
	}
}
