package com.talsatra.sail.client.history;

import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.utils.StringUtils;
import com.torneno.tempo.common.TempoUris;
import com.torneno.tempo.common.UriTemplateUtils;
import com.google.gwt.regexp.shared.RegExp;

import java.util.List;

/**
 * Handles the management of Tempo URLs.
 * <p>
 * Breadcrumb tokens are made up of two parts. The first part designates the type of breadcrumb (IE "records") and the second part is pretty much
 * anything else (usually determined by the application using the breadcrumb; we don't necessarily care about the format of what's in the second half).
 * We want to translate these breadcrumb tokens into the URL format that Tempo uses. For example, we want the token "records" to translate to the path
 * "/records". We also need the reverse as well. As an example, "/records" needs to translate to "records". This code tries to handle that by having
 * logic on both sides to translate back and forth.
 */
public class TempoAppContext extends AppContext {
    /**
     * The word boundary keeps "/suite/tempox" from matching while still accepting "/suite/tempo"
     * with no trailing slash.
     */
    private static final RegExp SUITE_TEMPO = RegExp.compile("^/[^/]+?/tempo\\b/?(.*)");

    public TempoAppContext() {
        super(SUITE_TEMPO, true, true);
    }

    @Override
    public String fromSlashToToken0(String slash, List<String> prefixes) {
        // The appended slash lets the whole path count as a prefix candidate, e.g. "records/".
        StringBuilder builder = new StringBuilder(slash).append('/');

        // walk back over the slashes to find the longest known prefix, then convert to breadcrumb token
        for (int i = builder.length() - 1; 0 <= i; i--) {
            if ('/' == builder.charAt(i) && prefixes.contains(builder.substring(0, i))) {
                String currSubstring = builder.substring(0, i);
                if (currSubstring.equals("records")){
                    String testUri = builder.toString();
                    if (UriTemplateUtils.canMatch(TempoUris.Templates.RECORD_DETAIL_URL, testUri) ||
                            UriTemplateUtils.canMatch(TempoUris.Templates.RECORD_ACTIONS_URL, testUri) ||
                            UriTemplateUtils.canMatch(TempoUris.Templates.RECORD_REF_DETAIL_URL, testUri) ||
                            UriTemplateUtils.canMatch(TempoUris.Templates.RECORD_REF_ACTION_URL, testUri)) {
                        // Record detail URLs keep the full path after RECORD_DASHBOARD:, and chop
                        // removes the slash that was appended.
                        return StringUtils.chop(builder.insert(0, "RECORD_DASHBOARD:").toString());
                    }
                }
                // The slash after the prefix becomes the separator: "tasks/task/9/" becomes
                // "tasks/task:9/".
                builder.setCharAt(i, ':');
                int length = builder.length();
                // Trailing slashes are trimmed; the prefix text itself keeps at least one
                // character, so this stops in range.
                while ('/' == builder.charAt(length - 1)) {
                    length--;
                }
                return builder.substring(0, length);
            }
        }
        // No known prefix matched, so the caller rejects the path.
        return null;
    }

    @Override
    protected String getPrefix() {
        return GWTSystem.get().getRootContext() + "/" + "tempo" + "/";
    }

}
