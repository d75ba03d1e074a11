package com.talsatra.sail.client.history;

/**
 * A history token split into its place prefix and the rest ("sail:entry" gives "sail" and
 * "entry"). Two tokens are equal when they name the same place with the same rest.
 */
final class Token {
    private final String prefix;
    private final String rest;

    private Token(String prefix, String rest) {
        this.prefix = prefix;
        this.rest = rest;
    }

    static Token fromString(String token) {
        // A null token reads as empty, giving prefix "" and rest "".
        String t = token == null ? "" : token;
        // Only the first colon splits, so "a:b:c" gives "a" and "b:c". With no colon the rest is
        // "".
        int colon = t.indexOf(':');
        return colon < 0 ? new Token(t, "") : new Token(t.substring(0, colon), t.substring(colon + 1));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Token)) {
            return false;
        }
        Token other = (Token) o;
        return prefix.equals(other.prefix) && rest.equals(other.rest);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal tokens get equal hashes.
        return prefix.hashCode() * 31 + rest.hashCode();
    }
}
