// Stand-in for the mySPIN SDK's Hangul composer: joins Hangul compatibility jamo typed one at a time
// into syllables (initial + vowel + final) and takes them apart again on backspace.
package com.bosch.myspin.serversdk.uielements;

final class HangulComposer {

    private static final String INITIALS = "ㄱㄲㄴㄷㄸㄹㅁㅂㅃㅅㅆㅇㅈㅉㅊㅋㅌㅍㅎ";
    private static final String FINALS = " ㄱㄲㄳㄴㄵㄶㄷㄹㄺㄻㄼㄽㄾㄿㅀㅁㅂㅄㅅㅆㅇㅈㅊㅋㅌㅍㅎ";
    private static final char FIRST_VOWEL = '\u314F';
    private static final char LAST_VOWEL = '\u3163';
    private static final char FIRST_SYLLABLE = '\uAC00';
    private static final char LAST_SYLLABLE = '\uD7A3';

    static boolean isKorean(char c) {
        return (c >= '\u3130' && c <= '\u318F') || (c >= FIRST_SYLLABLE && c <= LAST_SYLLABLE);
    }

    private static boolean isSyllable(char c) {
        return c >= FIRST_SYLLABLE && c <= LAST_SYLLABLE;
    }

    private static boolean isVowel(char c) {
        return c >= FIRST_VOWEL && c <= LAST_VOWEL;
    }

    private static char syllable(int initial, int vowel, int fin) {
        return (char) (FIRST_SYLLABLE + (initial * 21 + vowel) * 28 + fin);
    }

    /** The previous character combined with the next one: one character, or both when they don't join. */
    String combine(char previous, char next) {
        int initial = INITIALS.indexOf(previous);
        if (initial >= 0 && isVowel(next)) {
            return String.valueOf(syllable(initial, next - FIRST_VOWEL, 0));
        }
        if (isSyllable(previous)) {
            int index = previous - FIRST_SYLLABLE;
            int fin = index % 28;
            int vowel = (index / 28) % 21;
            int init = index / 28 / 21;
            int nextFinal = FINALS.indexOf(next);
            if (fin == 0 && nextFinal > 0) {
                return String.valueOf(syllable(init, vowel, nextFinal));
            }
            if (fin > 0 && isVowel(next)) {
                int movedInitial = INITIALS.indexOf(FINALS.charAt(fin));
                if (movedInitial >= 0) {
                    return String.valueOf(syllable(init, vowel, 0))
                            + syllable(movedInitial, next - FIRST_VOWEL, 0);
                }
            }
        }
        return String.valueOf(previous) + next;
    }

    /** The character with its last typed jamo removed ("" when nothing is left). */
    String decompose(char c) {
        if (!isSyllable(c)) {
            return "";
        }
        int index = c - FIRST_SYLLABLE;
        int fin = index % 28;
        int vowel = (index / 28) % 21;
        int init = index / 28 / 21;
        if (fin > 0) {
            return String.valueOf(syllable(init, vowel, 0));
        }
        return String.valueOf(INITIALS.charAt(init));
    }
}
