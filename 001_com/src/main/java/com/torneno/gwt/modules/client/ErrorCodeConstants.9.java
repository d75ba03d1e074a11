package com.torneno.gwt.modules.client;

import com.google.gwt.i18n.client.ConstantsWithLookup;

// Localized error message accessors, each returning a default string keyed by its error code.
public interface ErrorCodeConstants extends ConstantsWithLookup {
	
	/**
	 * ConstantsWithLookup returns these strings as written, so the {0} index placeholder stays in
	 * the text for the caller to fill in. The lookup method name must match the method name, not
	 * the key.
	 */
	@DefaultStringValue("An array of components cannot contain a null. Invalid value at index {0}.")
	@Key("APNX-1-4218-042")
	String APNX_1_4218_042();

	@DefaultStringValue("An array of components cannot contain a form layout, dashboard layout, or column layout. Received a form layout at index {0}.")
	@Key("APNX-1-4218-043")
	String APNX_1_4218_043();

	@DefaultStringValue("An array of components cannot contain a form layout, dashboard layout, or column layout. Received a dashboard layout at index {0}.")
	@Key("APNX-1-4218-044")
	String APNX_1_4218_044();

	@DefaultStringValue("An array of components cannot contain a form layout, dashboard layout, or column layout. Received a column layout at index {0}.")
	@Key("APNX-1-4218-045")
	String APNX_1_4218_045();

	/**
	 * {0} is the received value and {1} is the index, so callers must pass arguments in that
	 * order.
	 */
	@DefaultStringValue("The contents field on a column layout may only contain components. Received {0} at index {1}.")
	@Key("APNX-1-4218-046")
	String APNX_1_4218_046();

	@DefaultStringValue("An array of components may only contain components.  Received {0} at index {1}.")
	@Key("APNX-1-4218-047")
	String APNX_1_4218_047();

	/**
	 * {0} appears twice, so a single argument fills both the expected-type slot and the
	 * received-type slot.
	 */
	@DefaultStringValue("The contents field on a column layout cannot contain a {0}. Received a {0} at index {1}.")
	@Key("APNX-1-4218-048")
	String APNX_1_4218_048();

	/**
	 * As above, the one {0} argument is used twice in the sentence.
	 */
	@DefaultStringValue("An array of components cannot contain a {0}. Received a {0} at index {1}.")
	@Key("APNX-1-4218-049")
	String APNX_1_4218_049();

	/**
	 * The three placeholders are the grid label, the link column label and the link index, in that
	 * order.
	 */
	@DefaultStringValue("A grid component [label=\"{0}\"] has an invalid value for \"columns\". A link column [label=\"{1}\"] has an invalid value for \"data\". A process model link [index={2}] has an invalid value for \"processModel\". \"processModel\" cannot be null.")
	@Key("APNX-1-4218-050")
	String APNX_1_4218_050();

	/**
	 * The allowed sizes are listed only in the text; if the set of accepted sizes changes, this
	 * message must be updated to match.
	 */
	@DefaultStringValue("An image component [label=\"{0}\"] has an invalid value for \"size\". Size can only be ICON, TINY, SMALL, MEDIUM, LARGE, FIT, or GALLERY.")
	@Key("APNX-1-4218-051")
	String APNX_1_4218_051();

	/**
	 * This message and the bar chart one below differ only in the component name, so wording
	 * changes should be made to both.
	 */
	@DefaultStringValue("A column chart component [label=\"{0}\"] has an invalid value for \"yAxisMin\" and/or \"yAxisMax\". Y-axis min must be less than y-axis max.")
	@Key("APNX-1-4218-052")
	String APNX_1_4218_052();

	@DefaultStringValue("A bar chart component [label=\"{0}\"] has an invalid value for \"yAxisMin\" and/or \"yAxisMax\". Y-axis min must be less than y-axis max.")
	@Key("APNX-1-4218-053")
	String APNX_1_4218_053();

	@DefaultStringValue("An error occurred while applying the context for the {0} related action [identifier={1}]. Details: {2}")
	@Key("APNX-1-4219-001")
	String APNX_1_4219_001();

	@DefaultStringValue("System-Wide Secured Value for [attribute id {0}] can not be retrieved.")
	@Key("APNX-1-4220-001")
	String APNX_1_4220_001();

	@DefaultStringValue("User Secured Value for [attribute id {0}] can not be retrieved.")
	@Key("APNX-1-4220-002")
	String APNX_1_4220_002();

	@DefaultStringValue("An error occurred while accessing the per-user credentials from the Secure Credentials Store. The encryption key for {0} was not populated during login. See the documentation for proper configuration when using a custom authentication provider.")
	@Key("APNX-1-4221-001")
	String APNX_1_4221_001();

	@DefaultStringValue("The resource identified by this request is only capable of generating responses with characteristics not acceptable according to the request \"accept\" headers (Not Acceptable).")
	@Key("APNX-1-4222-001")
	String APNX_1_4222_001();

	@DefaultStringValue("A link component [label=\"{0}\"] has an invalid value for \"links\". The array of links cannot be null.")
	@Key("APNX-1-4223-001")
	String APNX_1_4223_001();

	@DefaultStringValue("A link component [label=\"{0}\"] has an invalid value for \"links\". The array of links cannot have null items.")
	@Key("APNX-1-4223-002")
	String APNX_1_4223_002();

	@DefaultStringValue("A link component [label=\"{0}\"] has an invalid value for \"links\". Link URI cannot be null.")
	@Key("APNX-1-4223-003")
	String APNX_1_4223_003();

	@DefaultStringValue("A checkbox component [label=\"{0}\"] has an invalid value for \"value\". The value array cannot contain null.")
	@Key("APNX-1-4224-002")
	String APNX_1_4224_002();

	/**
	 * Choice indexes in this text are 1-based, unlike the 0-based indexes used in Java.
	 */
	@DefaultStringValue("A checkbox component [label=\"{0}\"] has an invalid value for \"value\". A choice index is out of bounds.  Choice indexes must be between 1 and the number of choices in the choice array.")
	@Key("APNX-1-4224-003")
	String APNX_1_4224_003();

	@DefaultStringValue("A multiple dropdown component [label=\"{0}\"] has an invalid value for \"value\". The value array cannot contain null.")
	@Key("APNX-1-4224-011")
	String APNX_1_4224_011();

	@DefaultStringValue("A multiple dropdown component [label=\"{0}\"] has an invalid value for \"value\". A choice index is out of bounds.  Choice indexes must be between 1 and the number of choices in the choice array.")
	@Key("APNX-1-4224-012")
	String APNX_1_4224_012();

	@DefaultStringValue("A dropdown component [label=\"{0}\"] has an invalid value for \"value\". Value cannot be null if placeholder is also null.")
	@Key("APNX-1-4224-020")
	String APNX_1_4224_020();

	/**
	 * {1} is the rejected index and {2} is the upper bound; the lower bound of 1 is fixed in the
	 * text.
	 */
	@DefaultStringValue("A dropdown component [label=\"{0}\"] has an invalid value for \"value\". Choice index {1} is out of bounds. The choice index must be between 1 and {2}.")
	@Key("APNX-1-4224-021")
	String APNX_1_4224_021();

	@DefaultStringValue("A radio button component [label=\"{0}\"] has an invalid value for \"value\". The choice index is out of bounds.  The choice index must be between 1 and the number of choices in the choice array.")
	@Key("APNX-1-4224-030")
	String APNX_1_4224_030();

	@DefaultStringValue("A milestone component [label=\"{0}\"] has an invalid value for \"steps\". There must be at least two steps.")
	@Key("APNX-1-4224-040")
	String APNX_1_4224_040();

	/**
	 * {1} is the rejected active index and {2} is the step count, which is the top of the 1-based
	 * range.
	 */
	@DefaultStringValue("A milestone component [label=\"{0}\"] has an invalid value for \"active\". Invalid index: {1}. Valid range is 1 to {2}.")
	@Key("APNX-1-4224-041")
	String APNX_1_4224_041();

	@DefaultStringValue("The milestone [label=\"{0}\"] has an invalid value for \"links\". Supported types are: document download link, dynamic link, news entry link, process task link, record link, report link, start process link, and web link. Received: {1}.")
	@Key("APNX-1-4224-042")
	String APNX_1_4224_042();

	@DefaultStringValue("A milestone component [label=\"{0}\"] has an invalid value for \"links\".  A document link at [index={1}] has an invalid value for \"document\". \"document\" cannot be null.")
	@Key("APNX-1-4224-043")
	String APNX_1_4224_043();

	/**
	 * {1} is the links length and {2} is the steps length; swapping the two arguments would invert
	 * the reported comparison.
	 */
	@DefaultStringValue("The milestone [label=\"{0}\"] has an invalid value for \"links\". The links array must not be longer than the steps array, but links was length {1} and steps was length {2}.")
	@Key("APNX-1-4224-044")
	String APNX_1_4224_044();

	/**
	 * The text says invalid values fall back to "true", so whoever logs this message should apply
	 * that same default.
	 */
	@DefaultStringValue("The configuration value for [{0}] is invalid. Configuration value was [{1}]. Valid values are \"true\" and \"false\". Setting to \"true\".")
	@Key("APNX-1-4225-001")
	String APNX_1_4225_001();

	@DefaultStringValue("A button component [label={0}] has an invalid value for \"style\". Style can only be NORMAL, PRIMARY, SECONDARY, DESTRUCTIVE, LINK, or null. Received: {1}.")
	@Key("APNX-1-4226-001")
	String APNX_1_4226_001();

	@DefaultStringValue("A button layout component [label={0}] has an invalid value for \"primaryButtons\". The primaryButtons array cannot contain a null item.")
	@Key("APNX-1-4226-002")
	String APNX_1_4226_002();

	@DefaultStringValue("A button layout component [label={0}] has an invalid value for \"secondaryButtons\". The secondaryButtons array cannot contain a null item.")
	@Key("APNX-1-4226-003")
	String APNX_1_4226_003();

	@DefaultStringValue("The task may not exist or you may not have permission to view it.")
	@Key("APNX-1-4227-001")
	String APNX_1_4227_001();

	@DefaultStringValue("The Requested Task Is Not Available")
	@Key("APNX-1-4227-001.title")
	String APNX_1_4227_001_title();

	@DefaultStringValue("The task id could not be opaqued. Details: [{0}]")
	@Key("APNX-1-4228-001")
	String APNX_1_4228_001();

	@DefaultStringValue("The record id could not be opaqued. Details: [{0}]")
	@Key("APNX-1-4228-002")
	String APNX_1_4228_002();

	@DefaultStringValue("The process model id could not be opaqued. Details: [{0}]")
	@Key("APNX-1-4228-003")
	String APNX_1_4228_003();

	@DefaultStringValue("External system [key=\"{0}\"] does not exist\"")
	@Key("APNX-1-4229-001")
	String APNX_1_4229_001();

	@DefaultStringValue("Invalid attribute name detected in passwords.properties configuration")
	@Key("APNX-1-4229-002")
	String APNX_1_4229_002();

	@DefaultStringValue("This plug-in [{0}] is not registered to access secured values for the given external system key [{1}]. Check the external system's plug-ins list in the Administration Console.")
	@Key("APNX-1-4229-003")
	String APNX_1_4229_003();

	@DefaultStringValue("This plug-in [{0}] is not allowed to access the method [{1}]")
	@Key("APNX-1-4229-004")
	String APNX_1_4229_004();

	@DefaultStringValue("The attribute named [{0}] was not masked because no such attribute exists")
	@Key("APNX-1-4229-005")
	String APNX_1_4229_005();

	/**
	 * {1} appears twice, so the configured limit is passed once and printed in both places.
	 */
	@DefaultStringValue("A notification broadcast has been prevented because the number of recipients [{0}] would exceed the configured limit of [{1}]. Adjust conf.notifications.MAX_RECIPIENTS to a value greater than [{1}] as necessary for future notifications.")
	@Key("APNX-1-4230-001")
	String APNX_1_4230_001();

	@DefaultStringValue("A date component [label={0}] has an invalid value for \"value\". Value must be either a Date or Text.")
	@Key("APNX-1-4230-005")
	String APNX_1_4230_005();

	@DefaultStringValue("A datetime component [label={0}] has an invalid value for \"value\". Value must be either a DateTime or array of Text.")
	@Key("APNX-1-4230-006")
	String APNX_1_4230_006();

	/**
	 * The five arguments for the bar, column and line chart messages are label, field name,
	 * allowed types, received type and index. The pie chart message takes only four because it has
	 * no index.
	 */
	@DefaultStringValue("A bar chart component [label=\"{0}\"] has an invalid value for \"{1}\". Links can only be of type [{2}]. Received {3} at index {4}.")
	@Key("APNX-1-4231-001")
	String APNX_1_4231_001();

	@DefaultStringValue("A column chart component [label=\"{0}\"] has an invalid value for \"{1}\". Links can only be of type [{2}]. Received {3} at index {4}.")
	@Key("APNX-1-4231-002")
	String APNX_1_4231_002();

	@DefaultStringValue("A line chart component [label=\"{0}\"] has an invalid value for \"{1}\". Links can only be of type [{2}]. Received {3} at index {4}.")
	@Key("APNX-1-4231-003")
	String APNX_1_4231_003();

	@DefaultStringValue("A pie chart component [label=\"{0}\"] has an invalid value for \"{1}\". Link can only be of type [{2}]. Received {3}.")
	@Key("APNX-1-4231-004")
	String APNX_1_4231_004();

	@DefaultStringValue("You may not have permission to view the entry, or it may have been deleted.")
	@Key("APNX-1-4232-001")
	String APNX_1_4232_001();

	/**
	 * As with the task pair, the title is stored under a ".title" key next to the message of the
	 * same code.
	 */
	@DefaultStringValue("The Requested Entry Is Not Available")
	@Key("APNX-1-4232-001.title")
	String APNX_1_4232_001_title();

	@DefaultStringValue("A bulk group membership cache-clear has been prevented because the number of users [{0}] in group [{1}] would exceed the configured limit of [{2}].")
	@Key("APNX-1-4233-001")
	String APNX_1_4233_001();

	/**
	 * Unlike most messages here, {0} is the component kind and {1} is its label.
	 */
	@DefaultStringValue("A {0} component [label={1}] has an invalid value for \"refreshAfter\". Valid values are {2}.")
	@Key("APNX-1-4234-001")
	String APNX_1_4234_001();

	@DefaultStringValue("A {0} component [label=\"{1}\"] has an invalid value for \"labelPosition\". \"labelPosition\" must be null or one of the following values: \"ABOVE\", \"ADJACENT\", \"JUSTIFIED\", or \"COLLAPSED\".")
	@Key("APNX-1-4235-001")
	String APNX_1_4235_001();

	@DefaultStringValue("A {0} component [label=\"{1}\"] has an invalid value for \"height\". \"height\" must be unspecified or one of the following values: \"SHORT\", \"MEDIUM\", or \"TALL\". Received {2}.")
	@Key("APNX-1-4235-002")
	String APNX_1_4235_002();

	@DefaultStringValue("A radio button component [label=\"{0}\"] has an invalid value for \"choiceLayout\". Choice layout must be null or one of the following values: \"STACKED\" or \"COMPACT\". Received: \"{1}\".")
	@Key("APNX-1-4235-003")
	String APNX_1_4235_003();

	/**
	 * The two string literals are joined at compile time into one constant, which annotation
	 * values require.
	 */
	@DefaultStringValue("An unexpected error occurred while trying to initialize storage location for file attachments. "
			+ "The Corvala application will fail to deploy.")
	@Key("APNX-1-4236-001")
	String APNX_1_4236_001();

	@DefaultStringValue("An unexpected error occurred while trying to initialize storage location for user cover photos. "
			+ "The Corvala application will fail to deploy.")
	@Key("APNX-1-4236-002")
	String APNX_1_4236_002();

	@DefaultStringValue("An unexpected error occurred while trying to initialize storage location for system record types. "
			+ "The Corvala application will fail to deploy.")
	@Key("APNX-1-4236-003")
	String APNX_1_4236_003();

	@DefaultStringValue("An error has ocurred when trying to convert the item.")
	@Key("APNX-1-4237-000")
	String APNX_1_4237_000();

	@DefaultStringValue("You do not have sufficient permission to convert this item.")
	@Key("APNX-1-4237-001")
	String APNX_1_4237_001();

	@DefaultStringValue("The item you are trying to convert does not exist or has been deleted.")
	@Key("APNX-1-4237-002")
	String APNX_1_4237_002();

	@DefaultStringValue("The version of the item you are trying to convert is invalid.")
	@Key("APNX-1-4237-003")
	String APNX_1_4237_003();

	@DefaultStringValue("The item cannot be converted due to a rule input of an invalid type.")
	@Key("APNX-1-4237-004")
	String APNX_1_4237_004();

	@DefaultStringValue("The rule you are trying to access does not exist, has been deleted, or you do not have sufficient privileges to access its data.")
	@Key("APNX-1-4238-001")
	String APNX_1_4238_001();

	@DefaultStringValue("The folder you are trying to save the rule into does not exist, has been deleted, or you do not have sufficient privileges to access it.")
	@Key("APNX-1-4238-002")
	String APNX_1_4238_002();

	@DefaultStringValue("The rule identifier cannot be empty.")
	@Key("APNX-1-4238-003")
	String APNX_1_4238_003();

	@DefaultStringValue("You do not have permission to save a new version of this rule.")
	@Key("APNX-1-4238-004")
	String APNX_1_4238_004();

	@DefaultStringValue("You cannot save to this folder")
	@Key("APNX-1-4238-005")
	String APNX_1_4238_005();

	@DefaultStringValue("The rule name: \"{0}\" is not unique.")
	@Key("APNX-1-4238-006")
	String APNX_1_4238_006();

	@DefaultStringValue("The content {0} has expired.")
	@Key("APNX-1-4238-007")
	String APNX_1_4238_007();

	/**
	 * The concatenation forms a single default string, and {0} is the duplicate uuid.
	 */
	@DefaultStringValue("The rule uuid is not unique. "
			+ "There is already a rule with uuid {0}.")
	@Key("APNX-1-4238-008")
	String APNX_1_4238_008();

	@DefaultStringValue("A grid component [label=\"{0}\"] has an invalid value for \"identifiers\". \"identifiers\" must not be null unless \"readOnly\" is true.")
	@Key("APNX-1-4239-001")
	String APNX_1_4239_001();

	@DefaultStringValue("A grid component [label=\"{0}\"] has an invalid value for \"identifiers\". None of the values in \"identifiers\" can be null.")
	@Key("APNX-1-4239-002")
	String APNX_1_4239_002();

	@DefaultStringValue("A grid component [label=\"{0}\"] has an invalid value for \"identifiers\". \"identifiers\" must not contain more items than the specified \"batchSize\".")
	@Key("APNX-1-4239-003")
	String APNX_1_4239_003();

	@DefaultStringValue("A grid component [label=\"{0}\"] has an invalid value for \"identifiers\". \"identifiers\" can only be of type List of Integer or List of Text. Received {1}.")
	@Key("APNX-1-4239-004")
	String APNX_1_4239_004();

	@DefaultStringValue("A grid component [label=\"{0}\"] has an invalid value for \"identifiers\". The length of \"identifiers\" must be the same as the number of rows.")
	@Key("APNX-1-4239-005")
	String APNX_1_4239_005();

	@DefaultStringValue("A grid component [label=\"{0}\"] has an invalid value for \"selected\". None of the values in \"selected\" can be null.")
	@Key("APNX-1-4239-006")
	String APNX_1_4239_006();

	@DefaultStringValue("A grid component [label=\"{0}\"] has an invalid value for \"selected\". \"selected\" can only be of type List of Integer or List of Text. Received {1}.")
	@Key("APNX-1-4239-007")
	String APNX_1_4239_007();

	@DefaultStringValue("A grid layout column [label=\"{0}\"] has an invalid value for \"component\". \"component\" contains an array, but only single components are supported within a column.")
	@Key("APNX-1-4239-008")
	String APNX_1_4239_008();

	@DefaultStringValue("A grid layout column [label=\"{0}\"] has an invalid value for \"component\". \"component\" contains a component that is not supported in the grid layout.")
	@Key("APNX-1-4239-009")
	String APNX_1_4239_009();

	@DefaultStringValue("A grid layout column [label=\"{0}\"] has an invalid value for \"component\". \"component\" must be a component, but received {1}.")
	@Key("APNX-1-4239-010")
	String APNX_1_4239_010();

	@DefaultStringValue("The content field of ExprDesignerHeader cannot be null.")
	@Key("APNX-1-4240-001")
	String APNX_1_4240_001();

	/**
	 * The placeholder indexes are not in reading order: {1} is the image index and {0} is the
	 * gallery label.
	 */
	@DefaultStringValue("The image at index {1} in an image gallery component [label=\"{0}\"] has an invalid value for \"document\". \"document\" must not be null.")
	@Key("APNX-1-4241-001")
	String APNX_1_4241_001();

	@DefaultStringValue("The content id could not be opaqued. Details: [{0}]")
	@Key("APNX-1-4241-002")
	String APNX_1_4241_002();

	/**
	 * Here the order is reversed from the gallery message: {0} is the image index, {1} is the
	 * label and {2} is the received link.
	 */
	@DefaultStringValue("The image at index {0} in an image component [label=\"{1}\"] has an invalid value for \"link\". " +
			"The link must be a scalar value. Received: {2}")
	@Key("APNX-1-4241-003")
	String APNX_1_4241_003();

	/**
	 * Same argument order as the message above, so the two can share one call pattern.
	 */
	@DefaultStringValue("The image at index {0} in an image component [label=\"{1}\"] has an invalid value for \"link\". " +
			"Supported types are: document download link, dynamic link, process task link, record link, report link, start process link, and web link. Received: {2}")
	@Key("APNX-1-4241-004")
	String APNX_1_4241_004();

}
