/*
 * Picks, for a UI designer component configuration, a CreatorFactory that builds the component's
 * ComponentCreator. getCreator first converts the configuration, then asks getCreatorFactory,
 * which looks the factory up by the configuration's exact runtime class in a static map. If
 * nothing is registered, generateCreatorFactory chooses one through an ordered chain of instanceof
 * tests, and the result is cached with register. When no factory is found, custom links and record
 * feed item layouts go to two shared special-case factories, and anything else yields null. The
 * map is static, so each registration made through one instance applies to all instances.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.gwt.tempo.client.designer.hierarchy.column.ColumnHierarchyFieldArchetypeImpl;
import com.torneno.gwt.tempo.client.designer.link.DownloadLinkManager;
import com.torneno.type.cdt.AnyLinkField;
import com.torneno.type.cdt.BarcodeField;
import com.torneno.type.cdt.BooleanFieldLike;
import com.torneno.type.cdt.Breadcrumbs;
import com.torneno.type.cdt.ButtonLayoutLike;
import com.torneno.type.cdt.ButtonWidgetLike;
import com.torneno.type.cdt.CheckboxField;
import com.torneno.type.cdt.ColumnArrayLayoutLike;
import com.torneno.type.cdt.ColumnLayoutLike;
import com.torneno.type.cdt.CustomLink;
import com.torneno.type.cdt.DateFieldLike;
import com.torneno.type.cdt.DateTimeFieldLike;
import com.torneno.type.cdt.DocumentDownloadLink;
import com.torneno.type.cdt.DynamicLink;
import com.torneno.type.cdt.FeedItemContainer;
import com.torneno.type.cdt.FeedItemLayout;
import com.torneno.type.cdt.FileUploadFieldLike;
import com.torneno.type.cdt.FloatingPointFieldLike;
import com.torneno.type.cdt.FormLayoutLike;
import com.torneno.type.cdt.GridLayout;
import com.torneno.type.cdt.GridLike;
import com.torneno.type.cdt.HierarchyField;
import com.torneno.type.cdt.HierarchyFieldNode;
import com.torneno.type.cdt.ImageField;
import com.torneno.type.cdt.IntegerFieldLike;
import com.torneno.type.cdt.IsTextField;
import com.torneno.type.cdt.Label;
import com.torneno.type.cdt.LinkField;
import com.torneno.type.cdt.LinkKind;
import com.torneno.type.cdt.LogoutLink;
import com.torneno.type.cdt.MaskedTextField;
import com.torneno.type.cdt.MenuLayout;
import com.torneno.type.cdt.MilestoneField;
import com.torneno.type.cdt.MultipleDropdownField;
import com.torneno.type.cdt.NumberFieldLike;
import com.torneno.type.cdt.ParagraphField;
import com.torneno.type.cdt.PaymentInfoField;
import com.torneno.type.cdt.PeopleSuggestFieldLike;
import com.torneno.type.cdt.PickerField;
import com.torneno.type.cdt.PickerSuggestion;
import com.torneno.type.cdt.ProcessModelLink;
import com.torneno.type.cdt.ProcessTaskLink;
import com.torneno.type.cdt.ProgressBarField;
import com.torneno.type.cdt.RadioButtonField;
import com.torneno.type.cdt.RecordFeedItemContainer;
import com.torneno.type.cdt.RecordFeedItemLayout;
import com.torneno.type.cdt.RecordLink;
import com.torneno.type.cdt.RecordNewsField;
import com.torneno.type.cdt.RecordsLayout;
import com.torneno.type.cdt.RelatedActionLink;
import com.torneno.type.cdt.RichTextDisplayField;
import com.torneno.type.cdt.SafeLink;
import com.torneno.type.cdt.SearchBox;
import com.torneno.type.cdt.SectionLayoutLike;
import com.torneno.type.cdt.SelectionField;
import com.torneno.type.cdt.SingleFilterField;
import com.torneno.type.cdt.TaskFormLayout;
import com.torneno.type.cdt.TempoNewsEntryLink;
import com.torneno.type.cdt.TimeFieldLike;
import com.torneno.type.cdt.ToolbarLayout;
import com.torneno.type.cdt.UserSummaryLayout;
import com.torneno.type.cdt.VideoField;
import com.torneno.type.cdt.VideoKind;
import com.torneno.uidesigner.conf.Component;
import com.torneno.uidesigner.conf.LegacyButtonWidget;
import com.torneno.uidesigner.conf.LegacyCheckboxField;
import com.torneno.uidesigner.conf.LegacyDropdownField;
import com.torneno.uidesigner.conf.LegacyImageField;
import com.torneno.uidesigner.conf.LegacyLinkField;
import com.torneno.uidesigner.conf.LegacyRadioButtonField;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.place.shared.PlaceHistoryMapper;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Holds the collaborators every created component needs and passes them to whichever factory is
 * chosen; the factory lookup itself depends only on the configuration's class.
 */
class ComponentCreatorFactory {
  private static final Logger LOG = Logger.getLogger(ComponentCreatorFactory.class.getName());

  // For creating components
  private final UIDataModel uiDataModel;
  /**
   * This field and the four beside it are only stored here and handed unchanged to the factory
   * that builds the creator.
   */
  private final UIManagerEventBus eventBus;
  private final PlaceController placeController;
  private final PlaceHistoryMapper placeHistoryMapper;
  private final DownloadLinkManager downloadLinkManager;

  public ComponentCreatorFactory(final UIDataModel uiDataModel,
      final UIManagerEventBus eventBus,
      final PlaceController placeController,
      final PlaceHistoryMapper placeHistoryMapper,
      final DownloadLinkManager downloadLinkManager) {
    this.uiDataModel = uiDataModel;
    this.eventBus = eventBus;
    this.placeController = placeController;
    this.placeHistoryMapper = placeHistoryMapper;
    this.downloadLinkManager = downloadLinkManager;
  }

  /**
   * Held as a constant so isInGrid can compare Class objects by identity.
   */
  private static final Class<GridLayout> GRID_LAYOUT_CLASS = GridLayout.class;
  static final Class<ColumnHierarchyFieldArchetypeImpl> COLUMN_HIERARCHY_FIELD_ARCHETYPE_IMPL_CLASS = ColumnHierarchyFieldArchetypeImpl.class;

  /**
   * Tells whether a component's parent is a grid layout.
   *
   * @return true if parentClass is the GridLayout, false otherwise
   */
  static boolean isInGrid(Class<?> parentClass) {
    // The identity test matches GridLayout itself only; a parent class that subclasses GridLayout
    // gives false.
    return GRID_LAYOUT_CLASS == parentClass;
  }

  /**
   * Keyed by concrete class, because lookups use config.getClass(). Entries are only added, never
   * removed, so a class keeps its first factory for as long as the class is loaded.
   */
  private static Map<Class<? extends Component>,CreatorFactory> creatorFactoriesByImplementation = new HashMap<Class<? extends Component>, CreatorFactory>();

  /**
   * Adds one class-to-factory mapping and enforces that each class is registered once and is never
   * an interface.
   */
  protected static void register(Class<? extends Component> klass, CreatorFactory creatorFactory) {
    // A second registration of the same class is refused with an IllegalStateException after
    // logging, so the first factory stays in force.
    if (creatorFactoriesByImplementation.containsKey(klass)) {
      String msg = "Class " + klass + " already registered as CreatorFactory; subsequent registration is ignored.";
      LOG.severe(msg);
      throw new IllegalStateException(msg);
    }
    // An interface key could never match, since getClass() on a configuration object always
    // returns a concrete class.
    if (klass.isInterface()) {
      String msg = "Interface " + klass + " cannot be registed.";
      LOG.severe(msg);
      throw new IllegalStateException(msg);
    }
    creatorFactoriesByImplementation.put(klass, creatorFactory);
  }

  /**
   * These two factories have their own creatorFactory signatures taking extra arguments, so
   * getCreator calls them directly instead of going through the map.
   */
  private final static CreatorFactoryCustomLink creatorFactoryCustomLink = new CreatorFactoryCustomLink();
  private final static CreatorFactoryRecordFeedItemLayout  creatorFactoryRecordFeedItemLayout = new CreatorFactoryRecordFeedItemLayout();

  /**
   * Returns the cached factory for the configuration's exact class, generating and caching one on
   * first use. Returns null when none applies.
   */
  protected CreatorFactory getCreatorFactory(Component config) {
    // An exact-class key means a subclass of an already-registered class is not found here; it
    // goes through generation and gets its own entry.
    Class<? extends Component> klass = config.getClass();
    CreatorFactory creatorFactory = creatorFactoriesByImplementation.get(klass);
    if (creatorFactory != null) {
      return creatorFactory;
    }
    // Not explicitly registered... Generate it
    CreatorFactory creatorFactoryGenerated = generateCreatorFactory(config);
    // A null result is not cached, so a class with no matching factory runs the whole instanceof
    // chain again on every call.
    if (creatorFactoryGenerated == null) {
      return null;
    }
    // Caching here means the instanceof chain runs at most once for each class that gets a
    // factory.
    register(klass, creatorFactoryGenerated);
    return creatorFactoryGenerated;
  }

  /**
   * Builds a new factory by testing the configuration against a list of types in order, and the
   * first match wins. Order therefore matters: for a configuration implementing both,
   * MaskedTextField and BarcodeField win over IsTextField, LegacyImageField over ImageField, and
   * LegacyGridField over GridLike. Moving a test changes which factory such configurations get.
   */
  private CreatorFactory generateCreatorFactory(Component config) {
    if (config instanceof FormLayoutLike)
      return new CreatorFactoryFormLayoutLike();
    if (config instanceof ColumnArrayLayoutLike)
      return new CreatorFactoryColumnArrayLayoutLike();
    else if (config instanceof ColumnLayoutLike)
      return new CreatorFactoryColumnLayoutLike();
    else if (config instanceof MaskedTextField)
      return new CreatorFactoryMaskedTextField();
    else if (config instanceof BarcodeField)
      return new CreatorFactoryBarcodeField();
    else if (config instanceof IsTextField)
      return new CreatorFactoryIsTextField();
    else if (config instanceof ParagraphField)
      return new CreatorFactoryParagraphField();
    else if (config instanceof PaymentInfoField)
      return new CreatorFactoryPaymentInfoField();
    else if (config instanceof LegacyJsonParagraphField)
      return new CreatorFactoryLegacyJsonParagraphField();
    else if (config instanceof DateFieldLike)
      return new CreatorFactoryDateFieldLike();
    else if (config instanceof TimeFieldLike)
      return new CreatorFactoryTimeFieldLike();
    else if (config instanceof DateTimeFieldLike)
      return new CreatorFactoryDateTimeFieldLike();
    else if (config instanceof LegacyImageField)
      return new CreatorFactoryLegacyImageField();
    else if (config instanceof ImageField)
      return new CreatorFactoryImageField();
    else if (config instanceof VideoField)
      return new CreatorFactoryVideoField();
    else if (config instanceof NumberFieldLike) {
      // A NumberFieldLike that is neither floating point nor integer matches neither branch and
      // skips every later else-if, so it reaches the final return null.
      if (config instanceof FloatingPointFieldLike)
        return new CreatorFactoryFloatingPointFieldLike();
      else if (config instanceof IntegerFieldLike)
        return new CreatorFactoryIntegerFieldLike();
    } else if (config instanceof LegacyLinkField)
      return new CreatorFactoryLegacyLinkField();
    else if (config instanceof HierarchyField)
      return new CreatorFactoryHierarchyField();
    else if (config instanceof HierarchyFieldNode)
      return new CreatorFactoryHierarchyFieldNode();
    else if (config instanceof LinkField)
      return new CreatorFactoryLinkField();
    else if (config instanceof SelectionField) {
      // A SelectionField matching none of the seven selection types also falls through to null
      // rather than trying later tests such as BooleanFieldLike.
      if (config instanceof LegacyCheckboxField)
        return new CreatorFactoryLegacyCheckboxField();
      else if (config instanceof LegacyDropdownField)
        return new CreatorFactoryLegacyDropdownField();
      else if (config instanceof LegacyRadioButtonField)
        return new CreatorFactoryLegacyRadioButtonField();
      else if (config instanceof CheckboxField)
        return new CreatorFactoryCheckboxField();
      else if (config instanceof com.torneno.type.cdt.DropdownField)
        return new CreatorFactoryDropdownField();
      else if (config instanceof MultipleDropdownField)
        return new CreatorFactoryMultipleDropdownField();
      else if (config instanceof RadioButtonField)
        return new CreatorFactoryRadioButtonField();
    } else if (config instanceof BooleanFieldLike)
      return new CreatorFactoryBooleanFieldLike();
    else if (config instanceof PeopleSuggestFieldLike)
      return new CreatorFactoryPeopleSuggestFieldLike();
    else if (config instanceof PickerField)
      return new CreatorFactoryPickerField();
    else if (config instanceof SectionLayoutLike)
      return new CreatorFactorySectionLayoutLike();
    else if (config instanceof SingleFilterField)
      return new CreatorFactorySingleFilterField();
    else if (config instanceof RichTextDisplayField)
      return new CreatorFactoryRichTextDisplayField();
    else if (config instanceof UserSummaryLayout)
      return new CreatorFactoryUserSummaryLayout();
    else if (config instanceof com.torneno.uidesigner.conf.LegacyGridField)
      return new CreatorFactoryLegacyGridField();
    else if (config instanceof GridLike)
      return new CreatorFactoryGridLike();
    else if (config instanceof FileUploadFieldLike)
      return new CreatorFactoryFileUploadFieldLike();
    else if (config instanceof Label)
      return new CreatorFactoryLabel();
    else if (config instanceof MilestoneField)
      return new CreatorFactoryMilestoneField();
    else if (config instanceof Breadcrumbs)
      return new CreatorFactoryBreadcrumbs();
    else if (config instanceof ButtonLayoutLike)
      return new CreatorFactoryButtonLayoutLike();
    else if (config instanceof ButtonWidgetLike) {
      // Legacy buttons are split off first; every other ButtonWidgetLike gets the general button
      // factory, so this branch never returns null.
      if (config instanceof LegacyButtonWidget)
        return new CreatorFactoryLegacyButtonWidget();
      return new CreatorFactoryButtonWidgetLike();
    } else if (config instanceof LinkKind) {
      // A LinkKind outside these nine types returns null. For example, a CustomLink implementing
      // LinkKind lands here, gets null, and is then handled by the custom-link special case in
      // getCreator.
      if (config instanceof DynamicLink)
        return new CreatorFactoryDynamicLink();
      else if (config instanceof RecordLink)
        return new CreatorFactoryRecordLink();
      else if (config instanceof DocumentDownloadLink)
        return new CreatorFactoryDocumentDownloadLink();
      else if (config instanceof SafeLink)
        return new CreatorFactorySafeLink();
      else if (config instanceof ProcessTaskLink)
        return new CreatorFactoryProcessTaskLink();
      else if (config instanceof ProcessModelLink)
        return new CreatorFactoryProcessModelLink();
      else if (config instanceof AnyLinkField)
        return new CreatorFactoryAnyLinkField();
      else if (config instanceof TempoNewsEntryLink)
        return new CreatorFactoryTempoNewsEntryLink();
      else if (config instanceof LogoutLink)
        return new CreatorFactoryLogoutLink();
    } else if (config instanceof ProgressBarField)
      return new CreatorFactoryProgressBarField();
    else if (config instanceof com.torneno.type.cdt.SelectableItemListField)
      return new CreatorFactorySelectableItemListField();
    else if (config instanceof com.torneno.type.cdt.SelectableLinkListField)
      return new CreatorFactorySelectableLinkListField();
    else if (config instanceof GridLayout)
      return new CreatorFactoryGridLayout();
    else if (config instanceof MenuLayout)
      return new CreatorFactoryMenuLayout();
    else if (config instanceof RecordNewsField)
      return new CreatorFactoryRecordNewsField();
    else if (config instanceof PickerSuggestion)
      return new CreatorFactoryPickerSuggestion();
    else if (config instanceof RelatedActionLink)
      return new CreatorFactoryRelatedActionLink();
    else if (config instanceof ToolbarLayout)
      return new CreatorFactoryToolbarLayout();
    else if (config instanceof VideoKind)
      return new CreatorFactoryVideo();
    else if (config instanceof SearchBox)
      return new CreatorFactorySearchBox();
    else if (config instanceof RecordsLayout)
      return new CreatorFactoryRecordsLayout();
    else if (config instanceof RecordFeedItemContainer)
      return new CreatorFactoryRecordFeedItemContainer();
    else if (config instanceof FeedItemLayout)
      return new CreatorFactoryFeedItemLayout();
    else if (config instanceof FeedItemContainer)
      return new CreatorFactoryFeedItemContainer();
    else if (config instanceof TaskFormLayout)
      return new CreatorFactoryTaskFormLayout();
    // Reached when no test matched or a nested branch found no subtype; callers treat null as no
    // generic factory.
    return null;
  }

  /**
   * Returns a creator for one component. The configuration is converted before any lookup, so
   * factory choice and map keys depend on the converted class, not the class that was passed in.
   * Returns null when nothing can build it.
   */
  protected ComponentCreator<?,?> getCreator(ComponentStore store,
      Component config,
      ComponentModel<?,?> model,
      Class<?> parentClass) {
    // First change the CDT to a UiDesigner configuration object
    config = ComponentModelImpl.changeFromTypeCdtToUiDesignerConfHierarchy(config);

    // Look for a simple cached creatorFactory
    CreatorFactory creatorFactory = getCreatorFactory(config);
    // The special cases are tried only after the generic lookup fails, so a generic match for a
    // class takes precedence over them.
    if (creatorFactory == null) {

      // Try special casing for custom links and record feed item layouts
      if (config instanceof CustomLink) {
        // The custom-link factory also receives placeHistoryMapper and downloadLinkManager, which
        // the generic factories do not get.
        return creatorFactoryCustomLink.creatorFactory(config, uiDataModel, eventBus, store, model, placeController, parentClass,
          placeHistoryMapper, downloadLinkManager);
      } else if (config instanceof RecordFeedItemLayout) {
        // The record feed item layout factory gets placeHistoryMapper but not downloadLinkManager.
        return creatorFactoryRecordFeedItemLayout.creatorFactory(config, uiDataModel, eventBus, store, model, placeController, parentClass,
          placeHistoryMapper);
      }
      // Null here tells the caller that no factory, generic or special, handles this configuration
      // type.
      return null; // Don't know how to; return null
    }

    // Ok then; we've got a factory; create the component
    ComponentCreator<?,?> cc = creatorFactory.creatorFactory(config, uiDataModel, eventBus, store, model, placeController, parentClass);

    // The creator from the cached factory is returned as built; unlike the special-case paths,
    // that factory was not given placeHistoryMapper or downloadLinkManager.
    return cc;
  }
}
