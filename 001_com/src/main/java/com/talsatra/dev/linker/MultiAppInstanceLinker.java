package com.talsatra.dev.linker;

import com.google.gwt.core.ext.LinkerContext;
import com.google.gwt.core.ext.TreeLogger;
import com.google.gwt.core.ext.UnableToCompleteException;
import com.google.gwt.core.ext.linker.ArtifactSet;
import com.google.gwt.core.ext.linker.CompilationResult;
import com.google.gwt.core.ext.linker.EmittedArtifact;
import com.google.gwt.core.ext.linker.ScriptReference;
import com.google.gwt.core.linker.CrossSiteIframeLinker;

import java.util.SortedSet;
import java.util.regex.Pattern;

/**
 * A {@link CrossSiteIframeLinker} that supplies its own selection script and JS templates,
 * and rewrites the emitted fragments with a few JS workarounds.
 */
public class MultiAppInstanceLinker extends CrossSiteIframeLinker
{

    /**
     *  This pattern is a workaround for an issue with ClamAV scanning JS.
     */
    private static final Pattern CLAM_AV_WORKAROUND = Pattern.compile("[.]dir=");

    /**
     *  This is used used to match the forwarding of set interval/timeout functions, which is needed
     *  so that we can stub in a cross-window clearing or resetting of intervals
     */
    private static final Pattern SET_TIMEOUT_PATTERN = Pattern.compile("[$]wnd.(set|clear)(Timeout|Interval)");

    /**
     * This file has to match the path in the module under which the linker is defined
     */
    @Override
    protected String getSelectionScriptTemplate(TreeLogger logger, LinkerContext context)
    {
        return "com/talsatra/dev/linker/multiAppInstanceCrossSiteTemplate.js";
    }


    @Override
    protected String getJsComputeScriptBase(LinkerContext context)
    {
        return "com/talsatra/dev/linker/multiAppInstanceComputeScriptBase.js";
    }


    /**
     * @return The appropriate js-file for attaching the GWT application to a DOM element
     */
    @Override
    protected String getJsInstallScript(LinkerContext context)
    {
        return "com/talsatra/dev/linker/multiAppInstanceInstall.js";
    }


    @Override
    protected String getJsRunAsync(LinkerContext context)
    {
        return "com/talsatra/dev/linker/multiAppInstanceRunAsync.js";
    }


    @Override
    protected String getJsInstallLocation(LinkerContext context)
    {
        return "com/talsatra/dev/linker/multiAppInstanceInstallLocation.js";
    }


    @Override
    protected String getJsWaitForBodyLoaded(LinkerContext context)
    {
        return "com/talsatra/dev/linker/multiAppInstanceWaitForBodyLoaded.js";
    }


    /**
     * Override this to inject our own placeholders into our template for the scripts to load and their location
     */
    @Override
    protected String fillSelectionScriptTemplate(StringBuffer ss, TreeLogger logger, LinkerContext context, ArtifactSet artifacts,
            CompilationResult result) throws UnableToCompleteException
    {
        // The superclass fills its own placeholders first; only then are the module name and
        // script lists substituted into the returned text.
        StringBuffer original = new StringBuffer(super.fillSelectionScriptTemplate(ss, logger, context, artifacts, result));
        replaceAll(original, "__MODULE_NAME__", context.getModuleName());
        writeScripts(original, artifacts);
        return original.toString();
    }


    /**
     * Fill the script placeholders: a startLoading call for every script reference, and an
     * embedded script element for every forceload script.
     */
    private void writeScripts(StringBuffer original, ArtifactSet artifacts)
    {
        // ScriptReference artifacts come back as a sorted set, so the startLoading calls keep that
        // order on every build.
        SortedSet<ScriptReference> scripts = artifacts.find(ScriptReference.class);
        StringBuilder toLoad = new StringBuilder();
        StringBuilder toEmbed = new StringBuilder();
        String separator = "";

        for (ScriptReference ref : scripts)
        {
            // A forceload script is both embedded as a script element and still listed for
            // startLoading, so it appears in both placeholders.
            if (ref.getSrc().endsWith("forceload.js"))
            {
                toEmbed.append("(function(){");
                toEmbed.append("var s = $doc.createElement('script');");
                toEmbed.append("s.src = '").append(ref.getSrc()).append("';");
                toEmbed.append("$doc.body.appendChild(s);");
                toEmbed.append("})();");
            }

            // The separator is empty only before the first entry, giving for example
            // "startLoading('a.js'),startLoading('b.js')" with no leading or trailing comma; with
            // no scripts the placeholder becomes an empty string.
            toLoad.append(separator).append("startLoading('").append(ref.getSrc()).append("')");
            separator = ",";
        }

        replaceAll(original, "__SCRIPTS_TO_LOAD__", toLoad.toString());
        replaceAll(original, "__SCRIPTS_TO_EMBED__", toEmbed.toString());
    }


    @Override
    public String getDescription()
    {
        return "Talsatra-Multi-App-Instance";
    }


    @Override
    protected String wrapDeferredFragment(TreeLogger logger, LinkerContext context, int fragment, String js, ArtifactSet artifacts)
    {
        //Perform preventative workarounds
        String scriptAfterWorkaround = performJsWorkarounds(js);

        return super.wrapDeferredFragment(logger, context, fragment, scriptAfterWorkaround, artifacts);
    }


    /**
     * {@inheritDoc}
     *
     * Right here is where we manipulate the actually text of the first fragment before being added to the artifact set.  This is a good place
     * to make workarounds
     */
    @Override
    protected String wrapPrimaryFragment(TreeLogger logger, LinkerContext context, String script, ArtifactSet artifacts, CompilationResult result)
            throws UnableToCompleteException
    {
        //Perform preventative workarounds
        String scriptAfterWorkaround = performJsWorkarounds(script);

        return super.wrapPrimaryFragment(logger, context, scriptAfterWorkaround, artifacts, result);
    }


    /**
     * Do the work of manipulating the supplied javascript in order to prevent known issues
     */
    private String performJsWorkarounds(String script)
    {
        // Both rewrites run on every primary and deferred fragment; the two patterns do not
        // overlap, so their order does not change the result.
        script = clamAVWorkaround(script);
        script = releaseMemoryWorkaround(script);
        return script;
    }


    /**
     * Rewrites ".dir=" property assignments to bracket notation.
     * @param inString String with instances to replace
     * @return String with replacements
     */
    private String clamAVWorkaround(String inString)
    {
        // For example "e.dir=x" becomes "e[\"dir\"]=x"; the property assignment stays the same,
        // only the literal ".dir=" text disappears.
        return CLAM_AV_WORKAROUND.matcher(inString).replaceAll("[\"dir\"]=");
    }


    /**
     * Routes the setTimeout/setInterval functions and their clear counterparts through window-level overrides
     * when those are present, falling back to the $wnd functions otherwise.
     *
     * @param inString String with instances to replace
     * @return String with replacements
     */
    private String releaseMemoryWorkaround(String inString)
    {
        // $1 and $2 carry the matched pair, so "$wnd.setTimeout" becomes
        // "(window.__setTimeout__||$wnd.setTimeout)". The dollar in the replacement is escaped so
        // it is emitted literally rather than read as a group reference. The unescaped dot in the
        // pattern matches any character.
        return SET_TIMEOUT_PATTERN.matcher(inString).replaceAll("(window.__$1$2__||\\$wnd.$1$2)");
    }


    @Override
    protected boolean shouldInstallCode(LinkerContext context)
    {
        // Always true, so the fragments are installed by the install script rather than loaded
        // another way.
        return true;
    }


    @Override
    protected String getModulePrefix(TreeLogger logger, LinkerContext context, String strongName) throws UnableToCompleteException
    {
        String original = super.getModulePrefix(logger, context, strongName);
        // Every newline is stripped, so the prefix is emitted on a single line.
        return original.replaceAll("\n", "");
    }


    @Override
    protected EmittedArtifact emitSelectionScript(TreeLogger logger, LinkerContext context, ArtifactSet artifacts)
            throws UnableToCompleteException
    {
        String ss = generateSelectionScript(logger, context, artifacts);
        // The selection script is emitted as "<module>.nocache.js", and the -1 last-modified value
        // is passed straight through to emitString.
        return emitString(logger, ss, context.getModuleName() + ".nocache.js", -1);
    }
}
