package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.dui.IsFocusable;
import com.talsatra.gwt.components.restorable.HasRestorableScroll;
import com.talsatra.gwt.components.restorable.HasState;
import com.torneno.core.expr.exceptions.IllegalSailComponentUseException;
import com.torneno.core.expr.exceptions.InvalidParentException;
import com.torneno.gwt.global.client.DirtyFormHandler;
import com.torneno.gwt.tempo.client.designer.link.DownloadLinkManager;
import com.torneno.gwt.ui.aui.components.IsColumn;
import com.torneno.gwt.ui.aui.focus.FocusService;
import com.torneno.gwt.ui.aui.focus.FocusServiceLiaisonCompositeFocusHandler;
import com.torneno.gwt.ui.gwtcomponents.GwtComponents;
import com.torneno.type.cdt.AnyLinkField;
import com.torneno.type.cdt.DynamicLink;
import com.torneno.type.cdt.EmphasisText;
import com.torneno.type.cdt.FormattedText;
import com.torneno.type.cdt.GridColumn;
import com.torneno.type.cdt.GridImageColumn;
import com.torneno.type.cdt.GridLinkColumn;
import com.torneno.type.cdt.GridTextColumnLike;
import com.torneno.type.cdt.HasObjectLock;
import com.torneno.type.cdt.HeaderText;
import com.torneno.type.cdt.IsLayout;
import com.torneno.type.cdt.LargeText;
import com.torneno.type.cdt.LinkKind;
import com.torneno.type.cdt.LinkLike;
import com.torneno.type.cdt.LinkedItem;
import com.torneno.type.cdt.RecordNewsField;
import com.torneno.type.cdt.StrongText;
import com.torneno.type.cdt.UnderlineText;
import com.torneno.uidesigner.conf.Component;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.google.gwt.core.client.GWT;
import com.google.gwt.i18n.client.Messages;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.place.shared.PlaceHistoryMapper;
import com.google.gwt.user.client.ui.Widget;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;

/**
 * Maintains the {@link ComponentCreator} objects by component id and builds components from their configurations.
 */
public class ComponentStoreImpl implements ComponentStore {

  private static final String ID_DESIGN_HIGHLIGHT_ACTION = "id_designHighlightAction";
  /**
   * Parent class passed for the root build, so the parent validator and the rich-text link check
   * treat the root as having no component parent.
   */
  private static final Class<?> TOP_LEVEL_COMPONENT = ComponentStore.class;
  public static final String INTERFACE_CONTAINER_WIDTH = "interfaceContainerWidth";
  public static final QName INTERFACE_CONTAINER_WIDTH_QNAME = QName.valueOf(INTERFACE_CONTAINER_WIDTH);
  public static final String INTERFACE_CONTAINER = "INTERFACE_CONTAINER";
  /**
   * Components which are forced to a single instance.
   */
  private static final Set<Class<? extends Component>> SINGLE_INSTANCE_COMPONENTS =
      ImmutableSet.<Class<? extends Component>>builder().add(RecordNewsField.class).build();
  /**
   * A tracked set of which singles been found already.  This is reset every time we try and render
   * a top level component.
   */
  private Set<Class<? extends Component>> foundSingleInstanceComponents = Sets.newHashSet();

  /**
   * Localized messages resolved through GWT deferred binding; shared by every store instance.
   */
  private static Text TEXT = GWT.create(Text.class);

  private static final Logger LOG = Logger.getLogger(ComponentStoreImpl.class.getName());


  private final FocusService focusService;
  private final Map<String, ComponentCreator<?, ?>> componentIdToCreator = Maps.newHashMap();
  private final Set<String> componentsWhoseValueShouldBePreserved = Sets.newHashSet();

  protected final UIDataModel uiDataModel;
  protected final UIManagerEventBus eventBus;
  private final ComponentCreatorFactory factory;
  protected final PlaceController placeController;

  private final Set<String> dirtyComponents;

  /**
   * Parent-validation failures are logged at SEVERE with the localized invalidParent text.
   */
  private final ComponentParentValidator checker = new ComponentParentValidator() {
    @Override
    String message(String child, String[] allowedParents) {
      return TEXT.invalidParent(child, allowedParents);
    }

    @Override
    void log(String message) {
      LOG.log(Level.SEVERE, message);
    }
  };

  protected ComponentStoreImpl(UIDataModel uiDataModel, UIManagerEventBus eventBus, PlaceController placeController, FocusService focusService,
      PlaceHistoryMapper placeHistoryMapper) {
    this(uiDataModel, eventBus, placeController, focusService, new ComponentCreatorFactory(uiDataModel, eventBus, placeController,
        placeHistoryMapper, DownloadLinkManager.manager()));
  }

  protected ComponentStoreImpl(UIDataModel uiDataModel, UIManagerEventBus eventBus, PlaceController placeController, FocusService focusService,
      ComponentCreatorFactory factory) {
    this.uiDataModel = uiDataModel;
    this.eventBus = eventBus;
    this.placeController = placeController;
    this.focusService = focusService;
    this.factory = factory;
    this.dirtyComponents = new HashSet<String>();

    // Anything changing a value needs to have its creator marked as dirty.
    uiDataModel.addValueChangeHandler(new UIDataModel.ValueChangeHandler() {
      @Override
      public void onValueChange(String componentId, Object value, Parameter... params) {
        // Only components this store has already built and whose creator allows it are recorded;
        // value changes for unknown ids are ignored.
        ComponentCreator<?, ?> creator = componentIdToCreator.get(componentId);
        if (creator == null || !creator.canBeDirty()) {
          return;
        }
        dirtyComponents.add(componentId);
      }
    });
  }


  /**
   * Configuration classes which may appear in the DUI and which should be ignored (without exception) by the ComponentStoreImpl.
   */
  private static final Set<Class<?>> IGNORED_DUI_CONFIGURATIONS = Collections.<Class<?>>singleton(PeopleSuggestField.class);

  /**
   * Field kinds that hold rich text content.
   */
  private static final Set<Class<?>> FORMATTED_TEXT_INSTANCES = ImmutableSet.<Class<?>>of(FormattedText.class, EmphasisText.class, StrongText.class,
          UnderlineText.class, HeaderText.class, LinkedItem.class, LargeText.class);

  /**
   * Tracks whether the current evaluation has already been determined dirty, so that inner children
   * skip re-evaluating the dirty checks.
   */
  private boolean currentEvaluationIsDirty = false;

  /**
   * Determines the dirty status of the component from its dirty attributes.  Once the current evaluation is dirty,
   * further checks are skipped until the tracked dirty flag is reset for the next top level component.
   *
   * @param foreignAttributes to check in with.  This should come from the passed in DUI component configuration.
   * @see DirtyFormHandler
   */
  private void dirtyFlagCheck(Map<QName, String> foreignAttributes) {
    // Once one component has set the form dirty, later components in the same top-level build
    // cannot clear it again.
    if (currentEvaluationIsDirty) {
      return;
    }
    String dirtyFlag = foreignAttributes.get(Component.DIRTY_FLAG);
    String dirtyMessage = foreignAttributes.get(Component.DIRTY_MESSAGE);
    if (!Strings.isNullOrEmpty(dirtyFlag)) {
      // Any non-empty value other than "true" (case-insensitive) parses to false and clears the
      // dirty state, but does not set the tracked flag.
      Boolean isDirty = Boolean.parseBoolean(dirtyFlag);
      if (isDirty) {
        currentEvaluationIsDirty = true;
      }
      DirtyFormHandler.getHandler().setDirty(isDirty, dirtyMessage);
    }
  }

  /**
   * {@link HasObjectLock} components reference an objectUuid in their configuration.  Views may address objects which would require a lock.
   * We'll keep a single reference of what the object lock of the associated UI Manager would be.
   *
   * @param config to inspect for object locks.
   * @see ObjectLockHandler
   */
  @VisibleForTesting
  void updateObjectLockHandler(final Component config) {
    final ObjectLockHandler handler = ObjectLockHandler.getHandler();
    // The first component with both uuids wins; later lock-bearing components are ignored until
    // the handler is no longer initialized.
    if (!handler.isInitialized()) {
      // Callers must have checked hasObjectLock first, or this cast throws ClassCastException.
      HasObjectLock lock = (HasObjectLock) config;
      if (!Strings.isNullOrEmpty(lock.getObjectUuid()) && !Strings.isNullOrEmpty(lock.getUiSourceUuid())) {
        handler.setLockInfo(true, lock.getObjectUuid(), lock.getUiSourceUuid());
      }
    }
  }

  @VisibleForTesting
  boolean hasObjectLock(Component config) {
    return config instanceof HasObjectLock;
  }

  /**
   * Checks whether component should be wrapping in {@link InterfaceContainer}.
   *
   * @param foreignAttributes to check for the interface container rendering mode flag.
   */
  private boolean isInterfaceContainer(Map<javax.xml.namespace.QName, String> foreignAttributes) {
    String interfaceContainer = foreignAttributes.get(Component.RENDERING_MODE_QNAME);
    return INTERFACE_CONTAINER.equals(interfaceContainer);
  }

  /**
   * Obtains the width container from the inferred foreign attributes.
   * @param foreignAttributes to evaluate against.
   * @return width container or the default filled {@link InterfaceContainer.InterfaceContainerWidth}.
   */
  private InterfaceContainer.InterfaceContainerWidth getInterfaceContainerWidth(Map<javax.xml.namespace.QName, String> foreignAttributes) {
    // A missing or unrecognized width attribute falls back to the default width.
    return InterfaceContainer.InterfaceContainerWidth.fromValueWithDefault(foreignAttributes.get(INTERFACE_CONTAINER_WIDTH_QNAME));
  }

  @Override
  public com.talsatra.gwt.components.framework.Component buildComponent(Component config, Class<?> parentClass) {
    return buildComponent(config, parentClass, ColumnRenderingContext.NONE);
  }

  @Override
  public com.talsatra.gwt.components.framework.Component buildTopLevelComponent(Component config) {
    // Both per-evaluation trackers are reset only here, so nested buildComponent calls share the
    // singleton and dirty state of the current top-level build.
    foundSingleInstanceComponents.clear();
    //Reset the dirty flag to false for the next top level configuration process.
    currentEvaluationIsDirty = false;
    return buildComponent(config, TOP_LEVEL_COMPONENT);
  }

  @Override
  public com.talsatra.gwt.components.framework.Component buildComponent(Component config, Class<?> parentClass, ColumnRenderingContext withContext) {
    try {
      return buildComponent0(config, parentClass, withContext);
    } catch (ComponentBuildException e) {
      // Rethrown unchanged so a failure in a nested child is wrapped and logged only once, not at
      // every ancestor.
      throw e;
    } catch (Exception e) {
      LOG.log(Level.SEVERE, "Unable to build component [config=" + config.getClass().getName() + "] with configuration: " + config + "\n", e);
      throw new ComponentBuildException(config, e);
    }
  }

  private com.talsatra.gwt.components.framework.Component buildComponent0(Component config, Class<?> parentClass, ColumnRenderingContext withContext) {
    Class<? extends Component> configClass = config.getClass();
    // Set.add returns false on the second occurrence, so the first instance in a top-level build
    // passes and any further one is rejected.
    if (SINGLE_INSTANCE_COMPONENTS.contains(configClass) && !foundSingleInstanceComponents.add(configClass)) {
      throw new IllegalSailComponentUseException(TEXT.multipleSingleton(ComponentNaming.displayNameOrComputed(configClass)));
    }
    // Rich text items are only valid when a rich text display builds them directly; reaching the
    // store means they are misplaced.
    if (FORMATTED_TEXT_INSTANCES.contains(configClass)) {
      throw new IllegalSailComponentUseException(TEXT.richTextItemError());
    }
    if (IGNORED_DUI_CONFIGURATIONS.contains(configClass)) {
      // Callers get null for ignored configurations and must handle it.
      return null;
    }

    // A null context is treated as NONE.
    ColumnRenderingContext.applyColumnRenderingContext(config, withContext == null ? ColumnRenderingContext.NONE : withContext);
    Statistics.checkpoint("uidesigner", "rendering", "start_", configClass);
    // Runs before the try block, so an invalid parent throws without the matching "stop_"
    // checkpoint being recorded.
    checker.checkChildParentRelationship(configClass, parentClass);
    try {

      // How are we supposed to be rendered?
      Map<javax.xml.namespace.QName, String> foreignAttributes = config.getForeignAttributes();

      // Skipped once the current evaluation is already dirty.
      dirtyFlagCheck(foreignAttributes);

      InterfaceContainer.InterfaceContainerWidth interfaceContainerWidth = null;
      if (isInterfaceContainer(foreignAttributes)) {
        interfaceContainerWidth = getInterfaceContainerWidth(foreignAttributes);
      }

      if (hasObjectLock(config)) {
        updateObjectLockHandler(config);
      }

      ComponentModel model = new ComponentModelImpl<>(uiDataModel, config);

      String componentId = GwtComponents.componentId(config);
      com.talsatra.gwt.components.framework.Component component = null;
      ComponentCreator<?, ?> previousCreator = componentIdToCreator.get(componentId);
      // Preserved ids are rebuilt in place on their existing creator, keeping entered values
      // instead of being replaced or minimally updated.
      if (componentsWhoseValueShouldBePreserved.contains(componentId) && previousCreator != null) {
        ComponentCreator<?, ?> creator = componentIdToCreator.get(componentId);
        creator.rebuild(true, model);
        component = creator.getComponent();
      } else if (previousCreator != null) {
        component = minimalUpdateIfPossible(config, model, previousCreator, parentClass);
      }

      // Null here means no previous creator or the minimal update was refused, so a fresh creator
      // is built.
      if (component == null) {
        ComponentCreator<?, ?> creator = factory.getCreator(this, config, model, parentClass);
        if (creator == null) {
          throw new IllegalSailComponentUseException(TEXT.noCreator(ComponentNaming.displayNameOrComputed(configClass)));
        }

        try {
          creator.build();

          // False when previousCreator is null, so state is carried over only on replacement; the
          // cast assumes the new creator for the same id also implements HasState.
          if (previousCreator instanceof HasState) {
            // We may have to construct a new creator to handle the component.  We should
            // check if there was a component with the same id and restore its state as needed.
            HasState previous = (HasState) previousCreator;
            HasState current = (HasState) creator;

            // setState tries to restore local component state (sort order, selection, etc).
            current.setState(previous.getState());
          }
        } catch (InvalidParentException ipe) {
          throw ipe; // Throw out so handler catches
        } catch (IllegalSailComponentUseException iscue) {
          throw iscue; // Throw out so handler catches
        } catch (RuntimeException e) {
          throw e; // The creator likely raised an exception while building the component.
        }

        // Components without an id are never tracked, so they are always rebuilt and their
        // previous creator is not destroyed.
        if (null != componentId) {
          // We need to put the new creator in the store so it will be tracked and obtainable later.
          componentIdToCreator.put(componentId, creator);
          // As part of rebuilding, we need to invoke the destroy method on the previous component.
          if (previousCreator != null) {
            // Destroyed only after the new creator is registered, so the map never points at a
            // destroyed creator.
            previousCreator.destroy0();
          }
        }
        component = creator.getComponent();
      }

      // Runs for every path, reused or new, so focus registration and scroll restore follow each
      // render.
      restoreState(componentId, component);

      // A simple determination here to render the Widget as an interface container.
      if (interfaceContainerWidth == null) {
        return component;
      } else {
        // The wrapper replaces the component in the returned value, so callers get an
        // InterfaceContainer rather than the built component.
        return new InterfaceContainer(component.asWidget(), interfaceContainerWidth);
      }
    } finally {
      Statistics.checkpoint("uidesigner", "rendering", "stop_", configClass);
    }
  }

  private com.talsatra.gwt.components.framework.Component minimalUpdateIfPossible(Component config, ComponentModel model,
      ComponentCreator<?, ?> previousCreator, Class<?> parentClass) {
    Object configuration = previousCreator.getConfiguration();
    // Layouts are never reused because their children must be rebuilt; a component being edited is
    // also rebuilt.
    boolean isReusableNonLayout = !(config instanceof IsLayout) && configuration.equals(config) && !previousCreator.isComponentBeingEdited();

    // Links inside rich text are never reused.
    boolean linkInRichTextField = isLinkInRichTextField(config, parentClass);

    // Style changes on link children require a full re-render.
    boolean hasAnyLinkChildStyleChanged = hasAnyLinkChildStyleChanged(previousCreator.getConfiguration(), config);

    if (isReusableNonLayout && !linkInRichTextField && !hasAnyLinkChildStyleChanged) {
      // Reuse keeps the existing widget and only pushes the equivalent model into it.
      previousCreator.updateWithEquivalentModel(model);
      return previousCreator.getComponent();
    }
    return null;
  }

  private void restoreState(String componentId, com.talsatra.gwt.components.framework.Component component) {
    if (component instanceof IsFocusable) {
      IsFocusable focusable = (IsFocusable) component;
      focusable.registerFocusableElements(new FocusServiceLiaisonCompositeFocusHandler(componentId, focusService));
    }

    if (component instanceof HasRestorableScroll) {
      Map<String, Widget> scrollWidgets = ((HasRestorableScroll) component).getScrollWidgets();

      // If we found any, we need to restore them.
      for (Map.Entry<String, Widget> prefix : scrollWidgets.entrySet()) {
        new ScrollRestorer(prefix.getValue(), prefix.getKey());
      }
    }
  }

  @Override
  public void partialRebuild(List<Object> components) {

    for (Object component : components) {
      // Non-component entries in the list are silently skipped.
      if (!(component instanceof Component)) {
        continue;
      }
      Component config = (Component) component;

      ComponentModel model = new ComponentModelImpl<>(uiDataModel, config);
      String componentId = GwtComponents.componentId(config);

      ComponentCreator<?, ?> creator = componentIdToCreator.get(componentId);
      // Partial rebuild only updates components already built by this store; an unknown id fails
      // fast.
      Preconditions.checkNotNull(creator, "Null creator found for " + componentId);

      if (componentsWhoseValueShouldBePreserved.contains(componentId)) {
        creator.rebuild(true, model);
      } else {
        // Link fields are always rebuilt; other components only when they cannot be minimally updated.
        if (config instanceof LinkLike
            || minimalUpdateIfPossible(config, model, creator, TOP_LEVEL_COMPONENT) == null) {
          creator.rebuild(false, model);
        }
      }

      restoreState(componentId, creator.getComponent());
    }
  }

  /**
   * Determines whether the supplied link configuration represents a link inside of rich text.
   *
   * @param config The configuration to compare.
   * @param parent The parent class of the evaluating configuration.
   * @return whether the specific combination of context configuration corresponds to a link field in rich text.
   */
  private boolean isLinkInRichTextField(Component config, Class<?> parent) {
    return config instanceof LinkKind && parent.equals(TextFormatter.class);
  }

  /**
   * Compares the passed in old component configuration and the new component configuration and checks whether any of the Link Children's
   * style had changed.  If so, the component in the store should not be short circuited and instead should be fully re-rendered in
   * its entirety so that the style change may be reflected.
   *
   * @param oldConfiguration the configuration in the ComponentStore
   * @param newConfiguration the newly returned configuration from the server
   * @return true if the links differ in nullness or count, or if the field's or any link child's style or id has changed
   *
   * @see ComponentStoreImpl#partialRebuild(List)
   */
  @VisibleForTesting
  boolean hasAnyLinkChildStyleChanged(Component oldConfiguration, Component newConfiguration) {

    if (newConfiguration instanceof AnyLinkField) {
      AnyLinkField newComponent = (AnyLinkField) newConfiguration;
      // Assumes the previous configuration for the same id is also an AnyLinkField; otherwise this
      // cast throws.
      AnyLinkField oldComponent = (AnyLinkField) oldConfiguration;

      List<Object> oldLinks = oldComponent.getLinks();
      List<Object> newLinks = newComponent.getLinks();

      //Differing nullness or sizes mean the links changed
      if ((newLinks == null ^ oldLinks == null) || (newLinks != null && newLinks.size() != oldLinks.size())) {
        return true;
      } else if (newLinks != null && oldLinks != null) {
        //We've contracted that the list for oldLinks and newLinks are the same size and are in the same order
        for (int index = 0; index < newLinks.size(); index++) {
          Object newLink = newLinks.get(index);
          Object oldLink = oldLinks.get(index);

          // Links that are not cdt Components are compared only by position and count, not
          // content.
          if (oldLink instanceof com.torneno.type.cdt.Component && newLink instanceof com.torneno.type.cdt.Component) {
            com.torneno.type.cdt.Component oldComp = (com.torneno.type.cdt.Component) oldLink;
            com.torneno.type.cdt.Component newComp = (com.torneno.type.cdt.Component) newLink;

            if (stringsAreNotEqual(oldComp.getCustomStyle(), newComp.getCustomStyle())) {
              return true;
            }

            // A change of id on a child link also forces a full re-render.
            String oldId = oldComp.getForeignAttributes().get(Component.ATTR_ID);
            String newId = newComp.getForeignAttributes().get(Component.ATTR_ID);

            if (stringsAreNotEqual(oldId, newId)) {
              return true;
            }
          }
        }
      }

      String newStyle = newComponent.getCustomStyle();
      String oldStyle = oldComponent.getCustomStyle();

      //Return true if the strings are different, false if the newStyle and oldStyle are nulls or equal
      return newStyle == null ? oldStyle != null : !newStyle.equals(oldStyle);
    }

    return false;
  }

  /**
   * Simple util method to check if two strings are not equal, extracts the null check magic
   * @param s1
   * @param s2
   * @return true if strings are not equal (null safe), false if they are the same (null safe)
   */
  private static boolean stringsAreNotEqual(String s1, String s2) {
    // Example: (null, null) is false, (null, "a") is true, ("a", "a") is false.
    return (s1 == null ^ s2 == null) || (s1 != null && !s1.equals(s2));
  }

  @VisibleForTesting
  ComponentModel<?, DynamicLink> createActionModel(DynamicLink actionLink) {
    return new ComponentModelImpl<>(uiDataModel, actionLink);
  }

  @Override
  public ComponentCreator<?, ?> getComponentCreator(String componentId) {
    return componentIdToCreator.get(componentId);
  }

  @Override
  public void setComponentsWhoseValueShouldBePreserved(Set<String> componentIds) {
    // Replaces, rather than adds to, the preserved set on every call.
    componentsWhoseValueShouldBePreserved.clear();
    componentsWhoseValueShouldBePreserved.addAll(componentIds);
  }

  @Override
  public IsColumn createColumn(GridColumn config, String fieldName) {
    return createColumn(config, fieldName, false);
  }

  @Override
  public IsColumn createColumn(GridColumn config, String fieldName, boolean escapeNewLineWithSpace) {
    // A null column configuration yields null instead of a column.
    if (config == null) {
      return null;
    }
    Statistics.checkpoint("uidesigner", "rendering", "start_", config.getClass());
    try {
      GridColumnCreator creator = null;
      if (config instanceof GridTextColumnLike) {
        creator = gridTextColumnCreator((GridTextColumnLike) config, fieldName, escapeNewLineWithSpace);
      } else if (config instanceof GridLinkColumn) {
        creator = gridLinkColumnCreator((GridLinkColumn) config, fieldName);
      } else if (config instanceof GridImageColumn) {
        creator = gridImageColumnCreator((GridImageColumn) config, fieldName);
      } else {
        // failUnknownColumnType itself throws; the throw keyword only lets the compiler see this
        // branch ends.
        throw failUnknownColumnType(config);
      }
      creator.build();
      return creator.getColumn();
    } finally {
      Statistics.checkpoint("uidesigner", "rendering", "stop_", config.getClass());
    }
  }

  private GridLinkColumnCreator gridLinkColumnCreator(GridLinkColumn config, final String fieldName) {
    return new GridLinkColumnCreator(placeController, eventBus, config, fieldName);
  }

  private GridTextColumnCreator gridTextColumnCreator(GridTextColumnLike config, final String fieldName, boolean escapeNewLineWithSpace) {
    return new GridTextColumnCreator(config, fieldName, escapeNewLineWithSpace);
  }

  private GridImageColumnCreator gridImageColumnCreator(GridImageColumn config, final String fieldName) {
    return new GridImageColumnCreator(config, fieldName);
  }

  private RuntimeException failUnknownColumnType(GridColumn config) throws UnsupportedOperationException {
    throw new UnsupportedOperationException("Unknown column type " + config.getClass().getName() + "=" + config);
  }

  public void reset() {
    // Always clear out the dirty flag since we're starting from ground zero.  We clear out the creators
    // so the components don't matter.
    DirtyFormHandler.getHandler().setDirty(false);
    componentIdToCreator.clear();
    componentsWhoseValueShouldBePreserved.clear();
    dirtyComponents.clear();
  }

  public Set<String> getDirtyComponents() {
    // Read-only view backed by the live set, so later changes show through.
    return Collections.unmodifiableSet(dirtyComponents);
  }

  public void clearDirtyComponents() {
    dirtyComponents.clear();
  }

  interface Text extends Messages {
    @Meaning("Error message for invalid parent component")
    @DefaultMessage("{0} components must be directly contained within one of the following [{1,list}].")
    String invalidParent(String child, String[] allowedParents);

    @Meaning("Error message for RichTextItems which appear outside the correct context")
    @DefaultMessage("Rich text item must be contained (directly or indirectly) within a rich text display component.")
    String richTextItemError();

    @Meaning("Error message for multiple instances of a SAIL component where only one is allowed.")
    @DefaultMessage("An interface must not contain more than one {0} component.")
    String multipleSingleton(String componentName);
    
    @Meaning("Error message for components that do not have a corresponding creator.")
    @DefaultMessage("{0} must be used within a SAIL component.")
    String noCreator(String componentName);
  }



}
