/*
 * Maps a data type's name to the configuration class that wraps values of that type. A TypedValue
 * is first resolved to its Datatype through the provider and wrapped as an IsTypedValue. The
 * second create then switches on the data type's name and constructs the matching class with that
 * value and provider. An unknown type id, a null datatype or a name with no case all give null
 * rather than an exception, so every caller must check the result before casting it.
 */
package com.torneno.type.cdt;

import com.torneno.suiteapi.type.Datatype;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

/**
 * Creates the configuration object for a typed record value, chosen by the local name of its data
 * type.
 */
public final class CdtModelFactory {
  /**
   * The private constructor keeps this a static-only utility.
   */
  private CdtModelFactory() {
  }

  /**
   * Looks up the instance type id through the provider. If no data type is known for that id the
   * result is null; otherwise the found data type and the raw value are wrapped and passed to the
   * name-based create below.
   */
  public static Object create(TypedValue tv, ExtendedDataTypeProvider provider) {
    // ExtendedDataTypeProvider returns null for an unknown id. With
    // CachingExtendedDataTypeProvider, that means any id not among the data types given to its
    // constructor.
    final Datatype dt = provider.getType(tv.getInstanceType());
    // The raw value is read before the null check and held in a final local, which the anonymous
    // IsTypedValue below captures; an anonymous class can only capture final or effectively final
    // variables.
    final Object raw = tv.getValue();
    // The wrapper returns the same datatype and raw object on every call, so the created
    // configuration sees what the TypedValue held when create was called.
    return dt == null ? null : create(new IsTypedValue() {
      @Override
      public Datatype datatype() {
        return dt;
      }

      @Override
      public Object toTypedValue_Value() {
        return raw;
      }
    }, provider);
  }

  /** Null for a data type that has no configuration class. */
  public static Object create(IsTypedValue value, ExtendedDataTypeProvider provider) {
    // A wrapper whose datatype() is null gives null here, before any name is examined.
    Datatype dt = value.datatype();
    if (dt == null) {
      return null;
    }
    // Only dt.getName() is compared, exactly and case-sensitively; a null name would throw
    // NullPointerException, because Java's switch on a String rejects null. For example, a data
    // type named Grid gives new Grid(value, provider), while one named grid falls to default and
    // gives null.
    switch (dt.getName()) {
      // Each case passes the same value and provider through unchanged. The created object reads
      // its fields from the wrapped value, and classes built on AbstractCdt, such as this one,
      // later reuse the provider in toJsonObject.
      case "AnyLinkField":
        return new AnyLinkField(value, provider);
      case "ApplicationHeaderLayout":
        return new ApplicationHeaderLayout(value, provider);
      case "BarcodeData":
        return new BarcodeData(value, provider);
      case "BarcodeField":
        // BarcodeField has its own case even though it extends TextField, so a BarcodeField data
        // type gets the subclass. Because String cases match exactly, the TextField case further
        // down never catches it.
        return new BarcodeField(value, provider);
      case "BooleanField":
        return new BooleanField(value, provider);
      case "Breadcrumbs":
        return new Breadcrumbs(value, provider);
      case "ButtonLayout":
        return new ButtonLayout(value, provider);
      case "ButtonWidget":
        return new ButtonWidget(value, provider);
      case "CheckboxField":
        // CheckboxField is an AbstractSelectionField subclass, so the object built here reads the
        // value and choiceLabels fields.
        return new CheckboxField(value, provider);
      case "ColumnArrayLayout":
        return new ColumnArrayLayout(value, provider);
      case "ColumnLayout":
        return new ColumnLayout(value, provider);
      case "ConfigurationPanelLayout":
        return new ConfigurationPanelLayout(value, provider);
      case "CustomBranding":
        return new CustomBranding(value, provider);
      case "CustomLink":
        return new CustomLink(value, provider);
      case "DateField":
        return new DateField(value, provider);
      case "DatePickerField":
        return new DatePickerField(value, provider);
      case "DateTimeField":
        return new DateTimeField(value, provider);
      case "DateTimePickerField":
        return new DateTimePickerField(value, provider);
      case "DocumentDownloadLink":
        return new DocumentDownloadLink(value, provider);
      case "DocumentImage":
        return new DocumentImage(value, provider);
      case "DropdownField":
        return new DropdownField(value, provider);
      case "DynamicLink":
        return new DynamicLink(value, provider);
      case "EditUserCard":
        return new EditUserCard(value, provider);
      case "EmphasisText":
        return new EmphasisText(value, provider);
      case "EncryptedTextField":
        return new EncryptedTextField(value, provider);
      case "ExprDesignerAppLayout":
        return new ExprDesignerAppLayout(value, provider);
      case "ExpressionEditorField":
        return new ExpressionEditorField(value, provider);
      case "ExpressionInfoPanel":
        return new ExpressionInfoPanel(value, provider);
      case "FeedItemContainer":
        return new FeedItemContainer(value, provider);
      case "FeedItemLayout":
        return new FeedItemLayout(value, provider);
      case "FileUploadField":
        return new FileUploadField(value, provider);
      case "FloatingPointField":
        return new FloatingPointField(value, provider);
      case "FormLayout":
        return new FormLayout(value, provider);
      case "FormattedText":
        return new FormattedText(value, provider);
      case "Grid":
        return new Grid(value, provider);
      case "GridColumnConfiguration":
        return new GridColumnConfiguration(value, provider);
      case "GridField":
        return new GridField(value, provider);
      case "GridImageColumn":
        return new GridImageColumn(value, provider);
      case "GridLayout":
        return new GridLayout(value, provider);
      case "GridLinkColumn":
        return new GridLinkColumn(value, provider);
      case "GridRowConfiguration":
        return new GridRowConfiguration(value, provider);
      case "GridSelection":
        return new GridSelection(value, provider);
      case "GridTextColumn":
        return new GridTextColumn(value, provider);
      case "HeaderBodyLayout":
        // HeaderBodyLayout is generic; the diamond lets the compiler infer its type argument,
        // which is enough because the result is returned as Object.
        return new HeaderBodyLayout<>(value, provider);
      case "HeaderText":
        return new HeaderText(value, provider);
      case "HierarchyField":
        return new HierarchyField(value, provider);
      case "HierarchyFieldNode":
        return new HierarchyFieldNode(value, provider);
      case "ImageField":
        return new ImageField(value, provider);
      case "ImageGalleryField":
        return new ImageGalleryField(value, provider);
      case "ImageWrapper":
        return new ImageWrapper(value, provider);
      case "IntegerField":
        return new IntegerField(value, provider);
      case "InternalRelatedActionLink":
        return new InternalRelatedActionLink(value, provider);
      case "Label":
        return new Label(value, provider);
      case "LargeText":
        return new LargeText(value, provider);
      case "LegacyFormComponent":
        return new LegacyFormComponent(value, provider);
      case "Link":
        return new Link(value, provider);
      case "LinkField":
        return new LinkField(value, provider);
      case "LinkedItem":
        return new LinkedItem(value, provider);
      case "LogoutLink":
        return new LogoutLink(value, provider);
      case "MaskedTextField":
        return new MaskedTextField(value, provider);
      case "MasterDetailLayout":
        // Generic like HeaderBodyLayout, so the diamond is used here too.
        return new MasterDetailLayout<>(value, provider);
      case "MenuLayout":
        return new MenuLayout(value, provider);
      case "MilestoneField":
        return new MilestoneField(value, provider);
      case "MultipleDropdownField":
        return new MultipleDropdownField(value, provider);
      case "NestedChoice":
        return new NestedChoice(value, provider);
      case "PagingInfo":
        return new PagingInfo(value, provider);
      case "ParagraphField":
        return new ParagraphField(value, provider);
      case "PaymentInfoField":
        return new PaymentInfoField(value, provider);
      case "PeopleSuggestField":
        return new PeopleSuggestField(value, provider);
      case "PickerField":
        return new PickerField(value, provider);
      case "PickerSuggestion":
        return new PickerSuggestion(value, provider);
      case "ProcessModelLink":
        return new ProcessModelLink(value, provider);
      case "ProcessTaskLink":
        return new ProcessTaskLink(value, provider);
      case "ProgressBarField":
        return new ProgressBarField(value, provider);
      case "RadioButtonField":
        return new RadioButtonField(value, provider);
      case "RecordFeedItemContainer":
        return new RecordFeedItemContainer(value, provider);
      case "RecordFeedItemLayout":
        return new RecordFeedItemLayout(value, provider);
      case "RecordLink":
        return new RecordLink(value, provider);
      case "RecordNewsField":
        return new RecordNewsField(value, provider);
      case "RecordViewHeader":
        return new RecordViewHeader(value, provider);
      case "RecordsLayout":
        return new RecordsLayout(value, provider);
      case "RelatedActionLink":
        return new RelatedActionLink(value, provider);
      case "RichTextDisplayField":
        return new RichTextDisplayField(value, provider);
      case "RowLayout":
        return new RowLayout(value, provider);
      case "SafeImage":
        return new SafeImage(value, provider);
      case "SafeLink":
        return new SafeLink(value, provider);
      case "SafeVideo":
        return new SafeVideo(value, provider);
      case "SaveRequest":
        return new SaveRequest(value, provider);
      case "Scoreboard":
        return new Scoreboard(value, provider);
      case "SearchBox":
        return new SearchBox(value, provider);
      case "SectionLayout":
        return new SectionLayout(value, provider);
      case "SelectableItemListField":
        return new SelectableItemListField(value, provider);
      case "SelectableLinkListField":
        return new SelectableLinkListField(value, provider);
      case "SingleFilterField":
        return new SingleFilterField(value, provider);
      case "SingleFilterFieldChoice":
        return new SingleFilterFieldChoice(value, provider);
      case "SiteLink":
        return new SiteLink(value, provider);
      case "SlidingDoorLayout":
        // Generic like HeaderBodyLayout, so the diamond is used here too.
        return new SlidingDoorLayout<>(value, provider);
      case "SortInfo":
        return new SortInfo(value, provider);
      case "SplitContentLayout":
        // Generic like HeaderBodyLayout, so the diamond is used here too.
        return new SplitContentLayout<>(value, provider);
      case "StrongText":
        return new StrongText(value, provider);
      case "TaskFormLayout":
        return new TaskFormLayout(value, provider);
      case "TempoActionLink":
        return new TempoActionLink(value, provider);
      case "TempoActionsTabLink":
        return new TempoActionsTabLink(value, provider);
      case "TempoNewsEntryLink":
        return new TempoNewsEntryLink(value, provider);
      case "TempoNewsTabLink":
        return new TempoNewsTabLink(value, provider);
      case "TempoRecordTypeLink":
        return new TempoRecordTypeLink(value, provider);
      case "TempoRecordsTabLink":
        return new TempoRecordsTabLink(value, provider);
      case "TempoReportLink":
        return new TempoReportLink(value, provider);
      case "TempoReportsTabLink":
        return new TempoReportsTabLink(value, provider);
      case "TempoSettingsLink":
        return new TempoSettingsLink(value, provider);
      case "TempoSocialTaskLink":
        return new TempoSocialTaskLink(value, provider);
      case "TempoTasksTabLink":
        return new TempoTasksTabLink(value, provider);
      // Matches only the exact name TextField; BarcodeField and any other subclass need their own
      // case to be built as themselves.
      case "TextField":
        return new TextField(value, provider);
      case "TimeField":
        return new TimeField(value, provider);
      case "ToolbarLayout":
        return new ToolbarLayout(value, provider);
      case "UiComponentsDelta":
        return new UiComponentsDelta(value, provider);
      case "UiConfig":
        return new UiConfig(value, provider);
      case "UnderlineText":
        return new UnderlineText(value, provider);
      case "UserCard":
        return new UserCard(value, provider);
      case "UserSummaryLayout":
        return new UserSummaryLayout(value, provider);
      case "ValidationMessage":
        return new ValidationMessage(value, provider);
      case "VideoField":
        return new VideoField(value, provider);
      // The last five cases build classes from the com.torneno.type.refs package rather than this
      // one, using the same value-and-provider constructor shape.
      case "SafeUri":
        return new com.torneno.type.refs.SafeUri(value, provider);
      case "TaskRef":
        return new com.torneno.type.refs.TaskRef(value, provider);
      case "ProcessModelRef":
        return new com.torneno.type.refs.ProcessModelRef(value, provider);
      case "RecordReferenceRef":
        return new com.torneno.type.refs.RecordReferenceRef(value, provider);
      case "DecryptedText":
        return new com.torneno.type.refs.DecryptedText(value, provider);
      // Any name without a case returns null, the same result as an unknown id in the first
      // create. A new configuration class is therefore only reachable once a case for its name is
      // added here.
      default:
        return null;
    }
  }
}
