package com.syririo.linahu.aliowner.util;

import com.syririo.linahu.aliowner.bean.other.ContactWithAdapter;
import com.syririo.linahu.aliowner.bean.other.MyContacts;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Turns the phone's contacts into the rows of the grouped contact lists: sorted by the index
 * letter of the name (the pinyin initial of a Chinese name, the letter itself for a Latin one,
 * "#" for anything else, which comes last), each group headed by a HEAD row with its letter.
 */
public class ContactIndexUtil {

    /**
     * The first character of each pinyin initial in the Chinese collation order; a character sorts
     * under the last boundary it does not come before. I, U and V start no pinyin syllable.
     */
    private static final String[] BOUNDARIES = {"阿", "八", "嚓", "哒", "妸", "发", "旮", "哈", "讥", "咔", "垃", "痳",
            "拏", "噢", "妑", "七", "呥", "扨", "它", "穵", "夕", "丫", "帀"};
    /**
     * LETTERS.charAt(i) is the letter for BOUNDARIES[i]. Both have 23 entries, so a change to one
     * needs the same change to the other.
     */
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    private static String indexLetter(String name, Collator collator) {
        if (name == null || name.isEmpty()) {
            return "#";
        }
        char first = name.charAt(0);
        if ((first >= 'a' && first <= 'z') || (first >= 'A' && first <= 'Z')) {
            return String.valueOf(Character.toUpperCase(first));
        }
        // Only the range U+4E00 to U+9FA5 is looked up; digits, symbols and other scripts fall
        // through to "#".
        if (first >= '\u4e00' && first <= '\u9fa5') {
            String ch = String.valueOf(first);
            // The scan runs from the last boundary down, so the first boundary the character does
            // not sort before decides its letter.
            for (int i = BOUNDARIES.length - 1; i >= 0; i--) {
                if (collator.compare(ch, BOUNDARIES[i]) >= 0) {
                    return String.valueOf(LETTERS.charAt(i));
                }
            }
        }
        return "#";
    }

    public static List<ContactWithAdapter> group(List<MyContacts> contacts) {
        List<MyContacts> sorted = new ArrayList<>(contacts);
        final Collator collator = Collator.getInstance(Locale.CHINA);
        // The letters are computed once per contact, so the sort only looks them up.
        final Map<MyContacts, String> letters = new HashMap<>();
        for (MyContacts contact : sorted) {
            letters.put(contact, indexLetter(contact.getName(), collator));
        }
        Collections.sort(sorted, (a, b) -> {
            String la = letters.get(a);
            String lb = letters.get(b);
            if (!la.equals(lb)) {
                // "#" goes after every letter, although '#' comes before 'A' in character order.
                if (la.equals("#")) return 1;
                if (lb.equals("#")) return -1;
                return la.compareTo(lb);
            }
            // Within one letter, names follow Chinese collation, and a null name sorts as empty.
            return collator.compare(a.getName() == null ? "" : a.getName(), b.getName() == null ? "" : b.getName());
        });
        List<ContactWithAdapter> rows = new ArrayList<>();
        String current = null;
        for (MyContacts contact : sorted) {
            String letter = letters.get(contact);
            // After the sort, each letter's contacts sit together, so each letter gets exactly one
            // HEAD row. An empty input gives no rows.
            if (!letter.equals(current)) {
                current = letter;
                rows.add(new ContactWithAdapter(ContactWithAdapter.HEAD, letter));
            }
            rows.add(new ContactWithAdapter(ContactWithAdapter.CONTENT, contact));
        }
        return rows;
    }
}
