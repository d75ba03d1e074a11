/*
 * Describes a request that asks the server to evaluate or re-evaluate a UI configuration. It
 * carries the target URI, the pending save requests and the values needed to build the request
 * body. The constructors decide the mode: the no-argument form makes a plain evaluation, and the
 * others set the re-evaluation flag and require a non-null update list. A request handler reads
 * isReEvaluation, getEvaluationUri and getUiConfigAsJson to build the HTTP call, and getHeaders to
 * attach the changed-component ids gathered by addDirtyComponents. Partial rendering and the
 * lightweight indicator both start enabled and can be switched off by setters before the command
 * is sent.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.gwt.command.client.CommandSupport;
import com.torneno.gwt.command.client.HasSuccessMessage;
import com.torneno.gwt.command.client.SupportsLightweightIndicator;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.ui.commands.CanTogglePartialRender;
import com.torneno.gwt.ui.commands.SuppliesRequestHeaders;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.tempo.common.Constants;
import com.torneno.type.TalsatraTypeLong;
import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.cdt.LinkLike;
import com.torneno.type.cdt.SaveRequest;
import com.torneno.type.cdt.UiConfigLike;
import com.torneno.type.json.JsonContext;
import com.torneno.type.json.JsonConverter;
import com.torneno.type.json.net.CustomHttpHeaders;
import com.torneno.type.value.Facade;
import com.torneno.uidesigner.conf.LinkHelper;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.safehtml.shared.UriUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EvaluateUiCommand extends
    CommandSupport<EvaluateUiCommand, EvaluateUiResponse> implements
    HasSuccessMessage, SuppliesRequestHeaders, CanTogglePartialRender,
    SupportsLightweightIndicator {

  /**
   * Event type shared by every instance; getAssociatedType returns it, so handlers registered for
   * this type receive these commands.
   */
  public static final GwtEvent.Type<CommandEventHandler<EvaluateUiCommand>> TYPE = newType();

  private String uuid;
  private String componentId;
  private TypedValue context;
  private TypedValue identifier;
  private SafeUri evaluationUri;
  private boolean isReEvaluation;
  private List<SaveRequest> updates;
  private String successMessage;
  /**
   * Ids from all addDirtyComponents calls collect here; because this is a set, an id added twice
   * is sent once.
   */
  private final Set<String> dirtyComponents;
  private boolean supportsPartial = true;
  private boolean isLightweight = true;

  /**
   * Builds a plain evaluation with a fixed URI; updates, context and uuid stay null, and
   * getUiConfigAsJson then returns an empty object without reading them.
   */
  @VisibleForTesting
  public EvaluateUiCommand() {
    super(EvaluateUiResponse.class);

    evaluationUri = UriUtils.fromSafeConstant("/url/for/update");
    isReEvaluation = false;
    componentId = null;
    dirtyComponents = new HashSet<>();
  }

  public EvaluateUiCommand(final UiConfigLike uiConfig, final String componentId, final List<SaveRequest> updates) {
    super(EvaluateUiResponse.class);
    this.componentId = componentId;
    // No link methods are passed, so the varargs array is empty; if no UPDATE link is found,
    // checkNotNull throws NullPointerException and construction fails rather than keeping a null
    // URI.
    this.evaluationUri = Preconditions.checkNotNull(findReevaluationUri(uiConfig, Constants.LinkRel.UPDATE));
    Preconditions.checkNotNull(updates);
    this.updates = updates;
    this.context = uiConfig.getContext();
    this.identifier = uiConfig.getIdentifier();
    this.uuid = uiConfig.getUuid();
    isReEvaluation = true;
    dirtyComponents = new HashSet<>();
  }

  public EvaluateUiCommand(final UiConfigLike uiConfig, final LinkLike reevaluationLink, final List<SaveRequest> updates, final String successMessage) {
    // Delegates first, so the URI, updates and message are set before the optional save-into
    // request is appended.
    this(reevaluationLink, updates, successMessage);
    String saveInto = LinkHelper.saveInto(reevaluationLink);
    if (saveInto != null) {
      SaveRequest sr = new SaveRequest(GWTSystem.get().getDatatypeProvider());
      sr.setSaveInto(Collections.singletonList(saveInto));
      sr.setValue(new TypedValue(TalsatraTypeLong.BOOLEAN, Long.valueOf(1L)));
      // Appends to the caller's own list, so that list must be mutable; the added request saves a
      // boolean true (long 1) into the link's save-into target.
      this.updates.add(sr);
    }
    // Only the context is taken from uiConfig; identifier and uuid are left unset, and a null
    // uiConfig gives a null context.
    context = uiConfig == null ? null : uiConfig.getContext();
  }

  public EvaluateUiCommand(final LinkLike reevaluationLink, final List<SaveRequest> updates, final String successMessage) {
    super(EvaluateUiResponse.class);
    Preconditions.checkNotNull(reevaluationLink);
    Preconditions.checkNotNull(updates);
    componentId = null;
    // fromTrustedString wraps the href as given, with no scheme check.
    SafeUri reEvaluationUri = UriUtils.fromTrustedString(reevaluationLink.getHref());
    evaluationUri = Preconditions.checkNotNull(reEvaluationUri);
    this.updates = updates;
    isReEvaluation = true;
    this.successMessage = successMessage;
    dirtyComponents = new HashSet<>();
  }

  /**
   * Returns null when the config has no link matching targetRel and targetMethods, and leaves the
   * caller to decide whether that is fatal.
   */
  private SafeUri findReevaluationUri(UiConfigLike uiConfig, Constants.LinkRel targetRel, LinkHelper.Method... targetMethods) {
    List<LinkLike> links = uiConfig.getLinks();
    LinkLike link = LinkHelper.find(targetRel, links, targetMethods);
    return link == null ? null : UriUtils.fromTrustedString(link.getHref());
  }

  public SafeUri getEvaluationUri() {
    return evaluationUri;
  }

  /**
   * For re-evaluations, context, updates, identifier and uuid go through the builder into a typed
   * value, which is converted to JSON with the platform datatype provider; any of them left null
   * by the chosen constructor is passed on as null.
   */
  public JSONObject getUiConfigAsJson() {
    if (isReEvaluation) {
      ExtendedDataTypeProvider provider = GWTSystem.get().getDatatypeProvider();
      final Facade<TypedValue> facade = new UiComponentFinder.UiConfigBuilder(provider)
          .context(context).updates(updates).identifier(identifier)
          .uuid(uuid)
          .build();

      return (JSONObject) JsonConverter.toJsonObject(facade.wrapped(),
          new JsonContext(provider));
    } else {
      return new JSONObject();
    }
  }

  public void setUpdates(List<SaveRequest> updates) {
    this.updates = updates;
  }

  public List<SaveRequest> getUpdates() {
    return updates;
  }

  public void setContext(TypedValue context) {
    this.context = context;
  }

  public String getComponentId() {
    return componentId;
  }

  public boolean isReEvaluation() {
    return isReEvaluation;
  }

  @Override
  public GwtEvent.Type<CommandEventHandler<EvaluateUiCommand>> getAssociatedType() {
    return TYPE;
  }

  @Override
  public String toString() {
    // getEvaluationUri is dereferenced directly; every constructor sets it to a non-null value.
    return MoreObjects.toStringHelper(this)
        .add("evaluationUri", getEvaluationUri().asString())
        .add("isReEvaluation", isReEvaluation)
        .add("updates", updates)
        .toString();
  }

  @Override
  public String getMessage() {
    return successMessage;
  }

  /**
   * Adds to the existing set rather than replacing it, so ids from earlier calls are kept.
   */
  public void addDirtyComponents(Set<String> dirtyComponents) {
    this.dirtyComponents.addAll(dirtyComponents);
  }

  @Override
  public Iterable<Map.Entry<String, String>> getHeaders() {
    // A new map is built on each call; with dirty ids a and b the serialized ids go under the
    // CHANGED_COMPONENTS name, and with none an empty iterable is returned.
    Map<String,String> headers = new HashMap<>();
    if (!dirtyComponents.isEmpty()) {
      String[] cIds = dirtyComponents.toArray(new String[dirtyComponents.size()]);
      String serialized = CustomHttpHeaders.serializeDirtyUiComponents(cIds);
      headers.put(Constants.HeaderNames.CHANGED_COMPONENTS.toString(), serialized);
    }
    return headers.entrySet();
  }

  @Override
  public boolean supportsPartialRender() {
    return supportsPartial;
  }

  public void setSupportsPartial(boolean supportsPartial) {
    this.supportsPartial = supportsPartial;
  }

  @Override
  public boolean showLighweightIndicator() {
    return isLightweight;
  }

  public void setShowLightweightIndicator(boolean lightweight) {
    this.isLightweight = lightweight;
  }
}
