package com.talsatra.sail.client.history;

import com.torneno.gwt.ui.GWTSystem;
import com.google.common.base.Splitter;
import com.google.gwt.http.client.URL;
import com.google.gwt.regexp.shared.MatchResult;
import com.google.gwt.regexp.shared.RegExp;

import java.util.Iterator;
import java.util.List;

/**
 * Keeps the common code dealing with application context.
 */
public abstract class AppContext {
        /**
         * Compiled by the subclass; group 1 must capture the path that follows the application
         * context.
         */
        private final RegExp urlMatcher;
        private final boolean isTempo;
        private final boolean supportsQueryParameters;
        /**
         * Set as a side effect of every matches call and read later by removeAppContextFromPath,
         * so the order is match first, then read.
         */
        protected MatchResult matchResult;

        protected AppContext(RegExp urlMatcher, boolean isTempo, boolean supportsQueryParameters) {
                this.urlMatcher = urlMatcher;
                this.isTempo = isTempo;
                this.supportsQueryParameters = supportsQueryParameters;
        }

        /**
         * Returns null when the path is not recognised; the caller turns null into an
         * IllegalArgumentException.
         */
        protected abstract String fromSlashToToken0(String slash, List<String> prefixes);

        /**
         * Only valid after matches returned true, since it reads group 1 of the last match.
         */
        protected String removeAppContextFromPath() {
                return matchResult.getGroup(1);
        }

        /**
         * Called when the an event is fired from the GWT application (e.g. goto, new token).
         * 
         * @param token
         * @return The url to update the browser URL to.
         */
        protected String newUri(String token) {
                // get the prefix for the token
                StringBuilder builder = new StringBuilder();
                // A limit of 2 keeps any later colons inside the value, so "tasks:a:b" gives the
                // prefix "tasks" and the value "a:b".
                Iterator<String> tokenIt = Splitter.on(':').limit(2).split(token).iterator();
                // pre-split the token to extract the pieces we source url from
                String prefix = tokenIt.next();
                // Tempo keeps the prefix as the first path segment, except for record dashboards and record actions
                if (isTempo && !"RECORD_DASHBOARD".equals(prefix) && !"recordAction".equals(prefix)) {
                        // Example: the token "tasks:report/5" builds "tasks/report/5", while a
                        // RECORD_DASHBOARD token drops its prefix.
                        builder.append(prefix).append("/");
                }
                if (tokenIt.hasNext()) {
                        // Each segment is encoded on its own, so the slashes between segments stay
                        // literal in the URL.
                        List<String> segments = Splitter.on('/').splitToList(tokenIt.next());
                        // use of last item in segment is deferred until later
                        // separate it out now
                        for (int i = 0; i < segments.size() - 1; i++) {
                                builder.append(urlEncode(segments.get(i)));
                                builder.append("/");
                        }
                        // Never out of range, because splitting an empty value still yields a
                        // single empty segment.
                        String lastSegment = segments.get(segments.size() - 1);
                        if (supportsQueryParameters) {
                                // Only the first '?' separates the path from the query; the part
                                // before it is always present.
                                Iterator<String> lastSegmentIt = Splitter.on('?').split(lastSegment).iterator();
                                // add in the last segment with any query parameters (again, encoded)
                                builder.append(urlEncode(lastSegmentIt.next())); //Always will have this part
                                if (lastSegmentIt.hasNext()) {
                                      // Only one key=value pair is kept; "a=b&c=d" splits into
                                      // three parts on '=' and is dropped entirely.
                                      List<String> keyValuePair = Splitter.on('=').splitToList(lastSegmentIt.next());
                                      if (keyValuePair.size() == 2) { //Valid key=value parameter pair exists
                                              builder.append("?");
                                              builder.append(urlEncode(keyValuePair.get(0)));                                              
                                              builder.append("=");
                                              builder.append(urlEncode(keyValuePair.get(1)));
                                      }
                                }
                        } else {
                                builder.append(urlEncode(lastSegment));
                        }
                }
                return builder.toString();
        }

        protected boolean matches(String path) {
                return matches(urlMatcher, path);
        }

        protected final boolean matches(RegExp pattern, String path) {
              matchResult = pattern.exec(path);
              // This requires a second capture group to exist; a failed exec is guarded by test
              // running first.
              return pattern.test(path) && matchResult.getGroupCount() > 1;
        }

        protected String urlEncode(String value) {
                return URL.encodeQueryString(value);
        }

        public String getUri(String uri, boolean isHtml5) {
                if (isHtml5) {
                        String prefix = getPrefix();
                        // Stops the prefix from being doubled when the uri is already rooted.
                        return uri.startsWith(prefix) ? uri : prefix + uri;
                }
                // Outside HTML5 mode the path is carried in a hash-bang fragment.
                return "!/" + uri;
        }

        protected String getPrefix() {
                return GWTSystem.get().getRootContext() + "/";
        }
        
        protected boolean supportsQueryParameters() {
                return supportsQueryParameters;
        }
}
