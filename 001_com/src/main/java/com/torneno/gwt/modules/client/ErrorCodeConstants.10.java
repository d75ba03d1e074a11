package com.torneno.gwt.modules.client;

import com.google.gwt.i18n.client.ConstantsWithLookup;
import com.google.gwt.i18n.client.LocalizableResource;

/**
 * Localized error messages, each looked up by its error code key.
 */
public interface ErrorCodeConstants extends ConstantsWithLookup {

  /**
   * The Key annotation ties this method to the hyphenated error code used in the localized
   * property files. The method name is the same code with underscores, because hyphens are not
   * legal in Java identifiers. Keep the two in step when adding entries. {0} is the image index
   * and {1} is the component label.
   */
  @DefaultStringValue(
      "The image at index {0} in an image component [label=\"{1}\"] has an invalid value for \"link\". "
          + "Thumbnail images cannot have a link.")
  @LocalizableResource.Key("APNX-1-4241-005")
  String APNX_1_4241_005();

  /**
   * The continuation begins with a space while the first part already ends with one, so the
   * default text contains a double space. Translations keyed by the same code are separate and may
   * differ.
   */
  @DefaultStringValue(
      "The image at index {0} in an image component [label=\"{1}\"] has an invalid value for \"link\". "
          + " A document link has an invalid value for \"document\". \"document\" cannot be null.")
  @LocalizableResource.Key("APNX-1-4241-006")
  String APNX_1_4241_006();

  @DefaultStringValue(
      "The image at index {0} in an image component [label=\"{1}\"] has an invalid value for \"link\". "
          + " A process task link has an invalid value for \"task\". \"task\" cannot be null.")
  @LocalizableResource.Key("APNX-1-4241-007")
  String APNX_1_4241_007();

  @DefaultStringValue(
      "The image at index {0} in an image component [label=\"{1}\"] has an invalid value for \"link\". "
          + " A safe link has an invalid value for \"uri\". \"uri\" cannot be null.")
  @LocalizableResource.Key("APNX-1-4241-008")
  String APNX_1_4241_008();

  /**
   * This list allows THUMBNAIL and has no TINY or GALLERY. APNX-1-4241-012 lists a different set
   * for the same situation. A caller picks whichever code matches the sizes it validates, so keep
   * the two lists in step with their checks.
   */
  @DefaultStringValue(
      "An image component [label=\"{0}\"] has an invalid value for \"size\". "
          + " When included inside a grid layout component, \"size\" can only be "
          + "\"ICON\", \"THUMBNAIL\", \"SMALL\", \"MEDIUM\", \"LARGE\", or null but was {1}.")
  @LocalizableResource.Key("APNX-1-4241-009")
  String APNX_1_4241_009();

  /**
   * {1} is the actual image count. The rule stated here is that exactly one image is allowed
   * inside a grid layout.
   */
  @DefaultStringValue(
      "An image component [label=\"{0}\"] has an invalid value for \"images\". "
          + " When included inside a grid layout component, the count of \"images\" "
          + "must be 1, but was {1}.")
  @LocalizableResource.Key("APNX-1-4241-010")
  String APNX_1_4241_010();

  /**
   * Five arguments, in this order: grid label, column number, first image size, offending row,
   * offending size.
   */
  @DefaultStringValue(
      "A grid layout component [label=\"{0}\"] has an invalid content in column number {1}. All image fields "
          + "contained in the same grid layout column must have the same size. The first image "
          + "field in this column has a size of {2} but the image field in row {3} has a "
          + "size of {4}.")
  @LocalizableResource.Key("APNX-1-4241-011")
  String APNX_1_4241_011();

  /**
   * Size list for the newer size set, including TINY and GALLERY. Compare APNX-1-4241-009.
   */
  @DefaultStringValue(
      "An image component [label=\"{0}\"] has an invalid value for \"size\". "
          + "When included inside a grid layout component, \"size\" can only be "
          + "\"ICON\", \"TINY\", \"SMALL\", \"MEDIUM\", \"LARGE\", \"GALLERY\", or null but was {1}.")
  @LocalizableResource.Key("APNX-1-4241-012")
  String APNX_1_4241_012();

  @DefaultStringValue(
      "An AnyLinkField component [label=\"{0}\"] has an invalid value for \"links\". "
          + "The array of links cannot have null items.")
  @LocalizableResource.Key("APNX-1-4242-001")
  String APNX_1_4242_001();

  /**
   * {1} is the allowed type list and {2} is the received type, both supplied as text by the
   * caller. {3} is the index.
   */
  @DefaultStringValue(
      "An AnyLinkField component [label=\"{0}\"] has an invalid value for \"links\". "
          + "Links can only be of type {1}. Received {2} at index {3}.")
  @LocalizableResource.Key("APNX-1-4242-002")
  String APNX_1_4242_002();

  /**
   * The 4243 group is the "document cannot be null" message, one per host component. Each code
   * names a different component, so callers must choose the code for their own component rather
   * than reuse one.
   */
  @DefaultStringValue(
      "A grid component [label=\"{0}\"] has an invalid value for \"columns\". "
          + "A link column [label=\"{1}\"] has an invalid value for \"data\". "
          + "A document link [index={2}] has an invalid value for \"document\". "
          + "\"document\" cannot be null.")
  @LocalizableResource.Key("APNX-1-4243-001")
  String APNX_1_4243_001();

  /**
   * The placeholders used here are {0} and {2}. Callers must supply arguments at those positions.
   */
  @DefaultStringValue(
      "A link component [label=\"{0}\"] has an invalid value for \"links\". "
          + "A document link [index={2}] has an invalid value for \"document\". "
          + "\"document\" cannot be null.")
  @LocalizableResource.Key("APNX-1-4243-002")
  String APNX_1_4243_002();

  @DefaultStringValue(
      "A bar chart component [label=\"{0}\"] has an invalid value for \"links\". "
          + "A link column [label=\"{1}\"] has an invalid value for \"data\". "
          + "A document link [index={2}] has an invalid value for \"document\". "
          + "\"document\" cannot be null.")
  @LocalizableResource.Key("APNX-1-4243-003")
  String APNX_1_4243_003();

  @DefaultStringValue(
      "A column chart component [label=\"{0}\"] has an invalid value for \"links\". "
          + "A link column [label=\"{1}\"] has an invalid value for \"data\". "
          + "A document link [index={2}] has an invalid value for \"document\". "
          + "\"document\" cannot be null.")
  @LocalizableResource.Key("APNX-1-4243-004")
  String APNX_1_4243_004();

  @DefaultStringValue(
      "A line chart component [label=\"{0}\"] has an invalid value for \"links\". "
          + "A link column [label=\"{1}\"] has an invalid value for \"data\". "
          + "A document link [index={2}] has an invalid value for \"document\". "
          + "\"document\" cannot be null.")
  @LocalizableResource.Key("APNX-1-4243-005")
  String APNX_1_4243_005();

  @DefaultStringValue(
      "A pie chart component [label=\"{0}\"] has an invalid value for \"links\". "
          + "A link column [label=\"{1}\"] has an invalid value for \"data\". "
          + "A document link [index={2}] has an invalid value for \"document\". "
          + "\"document\" cannot be null.")
  @LocalizableResource.Key("APNX-1-4243-006")
  String APNX_1_4243_006();

  /**
   * This message takes no arguments. The rich text item is not identified by label.
   */
  @DefaultStringValue(
      "A rich text item has an invalid value for \"link\". "
          + "A document link has an invalid value for \"document\". "
          + "\"document\" cannot be null.")
  @LocalizableResource.Key("APNX-1-4243-007")
  String APNX_1_4243_007();

  /**
   * Menu layouts are identified by headerText rather than label. {1} is the link index.
   */
  @DefaultStringValue(
      "A menu layout component [headerText=\"{0}\"] has an invalid value for \"contents\". "
          + "A document link [index={1}] has an invalid value for \"document\". "
          + "\"document\" cannot be null.")
  @LocalizableResource.Key("APNX-1-4243-008")
  String APNX_1_4243_008();

  @DefaultStringValue(
      "A picker field component [label=\"{0}\"] has an invalid value for \"selectedLinks\". "
          + "A document link [index={1}] has an invalid value for \"document\". "
          + "\"document\" cannot be null.")
  @LocalizableResource.Key("APNX-1-4243-009")
  String APNX_1_4243_009();

  /**
   * The allowed link types are fixed in the text here rather than passed in as in APNX-1-4242-002.
   * Changing the accepted types means editing this string and its translations.
   */
  @DefaultStringValue(
      "A grid component [label=\"{0}\"] has an invalid value for \"columns\". "
          + "A text column [label=\"{1}\"] has an invalid value for \"links\". "
          + "\"links\" can only be of type DynamicLink, ProcessTaskLink, RecordLink or "
          + "SafeLink. Received {2} at index {3}.")
  @LocalizableResource.Key("APNX-1-4244-001")
  String APNX_1_4244_001();

  @DefaultStringValue(
      "A grid component [label=\"{0}\"] has an invalid value for \"columns\". "
          + "A text column [label=\"{1}\"] has an invalid value for \"links\". "
          + "A process task link [index={2}] has an invalid value for \"task\". "
          + "\"task\" cannot be null.")
  @LocalizableResource.Key("APNX-1-4244-002")
  String APNX_1_4244_002();

  @DefaultStringValue(
      "A grid component [label=\"{0}\"] has an invalid value for \"columns\". "
          + "A text column [label=\"{1}\"] has an invalid value for \"links\". "
          + "A safe link [index={2}] has an invalid value for \"uri\". "
          + "\"uri\" cannot be null.")
  @LocalizableResource.Key("APNX-1-4244-003")
  String APNX_1_4244_003();

  /**
   * Takes no arguments. The same text covers both misuse cases of bind.
   */
  @DefaultStringValue(
      "The bind function may only be used to set variables defined in the load function. "
          + "Additionally, any variable using the bind function may not be "
          + "used to define a local variable in the a!localVariables function.")
  @LocalizableResource.Key("APNX-1-4245-001")
  String APNX_1_4245_001();

  /**
   * Plural form: {0} is a list of variable names and {1} is the detail text. APNX-1-4245-003 is
   * the single-variable form.
   */
  @DefaultStringValue(
      "An error occurred while attempting to store into the following variables: {0}. "
          + "Details: {1}")
  @LocalizableResource.Key("APNX-1-4245-002")
  String APNX_1_4245_002();

  @DefaultStringValue(
      "An error occurred while attempting to store into variable {0}.  Details: {1}")
  @LocalizableResource.Key("APNX-1-4245-003")
  String APNX_1_4245_003();

  @DefaultStringValue(
      "Invalid parameter: function \"bind\" does not allow a bound variable as the value for the "
          + "\"get\" parameter.  Incorrect variable found: {0}")
  @LocalizableResource.Key("APNX-1-4245-004")
  String APNX_1_4245_004();

  /**
   * The get and set messages differ only in the parameter name. Keep them parallel when editing.
   */
  @DefaultStringValue(
      "There was an error evaluating the \"get\" parameter of the \"bind\" function for variable "
          + "{0}. "
          + "Details: {1}")
  @LocalizableResource.Key("APNX-1-4245-005")
  String APNX_1_4245_005();

  @DefaultStringValue(
      "There was an error evaluating the \"set\" parameter of the \"bind\" function for variable "
          + "{0}. "
          + "Details: {1}")
  @LocalizableResource.Key("APNX-1-4245-006")
  String APNX_1_4245_006();

  /**
   * {0} names the party that will lack Secure Credential Store access. 001 covers an empty key
   * being returned and 002 covers an exception while reading it.
   */
  @DefaultStringValue(
      "Empty SCS key returned. {0} will not be able to access Secure Credential Store.")
  @LocalizableResource.Key("APNX-1-4246-001")
  String APNX_1_4246_001();

  @DefaultStringValue("Exception getting SCS key from Authentication object. " +
      "{0} will not be able to access Secure Credential Store.")
  @LocalizableResource.Key("APNX-1-4246-002")
  String APNX_1_4246_002();

  /**
   * The wording deliberately does not say which of the three causes applies. It takes no
   * arguments.
   */
  @DefaultStringValue("The page you are trying to access does not exist, has been deleted, or you do not have sufficient privileges to access its data.")
  @LocalizableResource.Key("APNX-1-4247-001")
  String APNX_1_4247_001();

  @DefaultStringValue("Exception creating root folder for custom branding configuration images.")
  @LocalizableResource.Key("APNX-1-4248-001")
  String APNX_1_4248_001();

  @DefaultStringValue("Exception creating content object for custom branding configuration image. File: {0}")
  @LocalizableResource.Key("APNX-1-4248-002")
  String APNX_1_4248_002();

  @DefaultStringValue(
      "A selectable item list component has an invalid value for \"choices\". "
          + "\"choices\" must be non null and not empty.")
  @LocalizableResource.Key("APNX-1-4249-001")
  String APNX_1_4249_001();

  /**
   * States the allowed range for "value" as 0 up to the number of choices. Whether the upper bound
   * is inclusive depends on the validating code, not on this text.
   */
  @DefaultStringValue(
      "A selectable item list component has an invalid value for \"value\". "
          + "\"value\" must be between 0 and the number of choices in the \"choices\" array.")
  @LocalizableResource.Key("APNX-1-4249-002")
  String APNX_1_4249_002();

  /**
   * {0} is the child node type and {1} is the parent type. Note that the child comes first.
   */
  @DefaultStringValue(
      "Illegal child node of type {0} found in parent of type {1}")
  @LocalizableResource.Key("APNX-1-4250-001")
  String APNX_1_4250_001();

  @DefaultStringValue(
      "A grid layout component [label=\"{0}\"] has an invalid value for \"headers\". "
          + "There can only be one row of headers.")
  @LocalizableResource.Key("APNX-1-4251-001")
  String APNX_1_4251_001();

  /**
   * {1} is the row index, {2} is the actual component count, and {3} is the expected count, which
   * is the number of header cells.
   */
  @DefaultStringValue(
      "A grid layout component [label=\"{0}\"] has an invalid value for \"rows\". "
          + "Every row layout must have the same number of components and it must match the number of "
          + "header cells. The row at index {1} has {2} component(s). Expected: {3} component(s).")
  @LocalizableResource.Key("APNX-1-4251-002")
  String APNX_1_4251_002();

  @DefaultStringValue(
      "A grid layout component [label=\"{0}\"] has an invalid value for \"rows\". "
          + "A row layout is expected for each row.")
  @LocalizableResource.Key("APNX-1-4251-003")
  String APNX_1_4251_003();

  @DefaultStringValue(
      "A grid layout component [label=\"{0}\"] has an invalid value for \"rows\". "
          + "The row layout at index {1} contains a component that is not supported in the grid layout.")
  @LocalizableResource.Key("APNX-1-4251-004")
  String APNX_1_4251_004();

  /**
   * Same layout as APNX-1-4251-002, but comparing row type ids instead of component counts.
   */
  @DefaultStringValue(
      "A grid layout component [label=\"{0}\"] has an invalid type for \"rows\". "
          + "Every row layout must have the same type id. The row at index {1} has id type {2}. Expected: {3}.")
  @LocalizableResource.Key("APNX-1-4251-005")
  String APNX_1_4251_005();

  @DefaultStringValue(
      "A grid layout component [label=\"{0}\"] contains an invalid value for \"columnConfigs\". "
          + "The grid layout column config at index {1} has an invalid value for \"width\". "
          + "\"width\" must be null or one of the following values: \"DISTRIBUTE\", or \"NARROW\".")
  @LocalizableResource.Key("APNX-1-4251-006")
  String APNX_1_4251_006();

  /**
   * The THUMBNAIL and GALLERY variants (007 and 009) differ only in the size name. There is one
   * code per disallowed size.
   */
  @DefaultStringValue(
      "An image component [label=\"{0}\"] has a size of THUMBNAIL but is in a column of width "
          + "NARROW.  Only images of size ICON are allowed in columns with a width of NARROW.")
  @LocalizableResource.Key("APNX-1-4251-007")
  String APNX_1_4251_007();

  @DefaultStringValue(
      "A rich text item in a rich text display component [label=\"{0}\"] has an invalid value for \"style\". "
          + "Header styles cannot be used within a grid layout.")
  @LocalizableResource.Key("APNX-1-4251-008")
  String APNX_1_4251_008();

  @DefaultStringValue(
      "An image component [label=\"{0}\"] has a size of GALLERY but is in a column of width "
          + "NARROW.  Only images of size ICON are allowed in columns with a width of NARROW.")
  @LocalizableResource.Key("APNX-1-4251-009")
  String APNX_1_4251_009();

  /**
   * The 4252 group reports follower failures. Several variants fix the field name as Followers or
   * Followees in the text, while others take it as {1}.
   */
  @DefaultStringValue("The user {0} does not have sufficient privileges over one or "
      + "more groups specified for the {1} input field. No followers were added.")
  @LocalizableResource.Key("APNX-1-4252-001")
  String APNX_1_4252_001();

  @DefaultStringValue("The user {0} does not have sufficient privileges over one or "
      + "more users specified or one or more users belonging to a group specified "
      + "for the {1} input field. No followers were added.")
  @LocalizableResource.Key("APNX-1-4252-002")
  String APNX_1_4252_002();

  @DefaultStringValue("One or more users or groups specified for the {0} input field are invalid. "
      + "Invalid usernames: {1}. Invalid group ids: {2}. No followers were added.")
  @LocalizableResource.Key("APNX-1-4252-003")
  String APNX_1_4252_003();

  @DefaultStringValue("One or more users specified or belonging to a group specified "
      + "for the Followers input field does not have sufficient privileges to view one or "
      + "more users specified or belonging to a group specified for the "
      + "Followees input field. These Followers were not added.")
  @LocalizableResource.Key("APNX-1-4252-004")
  String APNX_1_4252_004();

  @DefaultStringValue("The user {0} does not have sufficient privileges over one or "
      + "more users specified or one or more users belonging to a group specified "
      + "for the Followers input field. These Followers were not added.")
  @LocalizableResource.Key("APNX-1-4252-005")
  String APNX_1_4252_005();

  /**
   * Combines the texts of 005 and 004 for when both conditions hold. Edits to either of those
   * should be mirrored here.
   */
  @DefaultStringValue("The user {0} does not have sufficient privileges over one or "
      + "more users specified or one or more users belonging to a group specified "
      + "for the Followers input field. These Followers were not added. "
      + "Additionally, one or more users specified or belonging to a group specified "
      + "for the Followers input field does not have sufficient privileges to view "
      + "one or more users specified or belonging to a group specified for the "
      + "Followees input field. These Followers were not added.")
  @LocalizableResource.Key("APNX-1-4252-006")
  String APNX_1_4252_006();

  /**
   * Same text as APNX-1-4252-107. They are separate keys, so each can be translated or changed
   * independently.
   */
  @DefaultStringValue("The user {0} has been deactivated and cannot complete this action. "
      + "No followers were added.")
  @LocalizableResource.Key("APNX-1-4252-007")
  String APNX_1_4252_007();

  /**
   * The 1xx and 2xx codes reuse the numbering pattern of the 00x codes under different keys. 102
   * mirrors 002 but mentions users only.
   */
  @DefaultStringValue("The user {0} does not have sufficient privileges over one or "
      + "more users specified for the {1} input field. No followers were added.")
  @LocalizableResource.Key("APNX-1-4252-102")
  String APNX_1_4252_102();

  @DefaultStringValue("The user {0} has been deactivated and cannot complete this action. "
      + "No followers were added.")
  @LocalizableResource.Key("APNX-1-4252-107")
  String APNX_1_4252_107();

  @DefaultStringValue("The user {0} does not have sufficient privileges to edit "
      + "one or more users specified for the Followers input field. No followers were added.")
  @LocalizableResource.Key("APNX-1-4252-201")
  String APNX_1_4252_201();

  /**
   * {0} appears twice and is the same property name both times. A single argument fills both
   * places.
   */
  @DefaultStringValue(
      "A master detail layout component has an invalid value for \"{0}\". "
          + "\"{0}\" must be non null.")
  @LocalizableResource.Key("APNX-1-4253-001")
  String APNX_1_4253_001();

  @DefaultStringValue("An error occurred while attempting to create an external system [identifier={0}]. Details: {1}")
  @LocalizableResource.Key("APNX-1-4254-001")
  String APNX_1_4254_001();

  @DefaultStringValue("An error occurred while attempting to update an external system [identifier={0}]. Details: {1}")
  @LocalizableResource.Key("APNX-1-4254-002")
  String APNX_1_4254_002();

  /**
   * Plural form: {0} is a list of identifiers, unlike create and update.
   */
  @DefaultStringValue("An error occurred while attempting to delete external systems [identifiers={0}]. Details: {1}")
  @LocalizableResource.Key("APNX-1-4254-003")
  String APNX_1_4254_003();

  @DefaultStringValue("User does not have sufficient privileges.")
  @LocalizableResource.Key("APNX-1-4254-004")
  String APNX_1_4254_004();

  /**
   * {0} is the expected key and {1} is the key actually provided.
   */
  @DefaultStringValue("The given expression must test the connection using the key [{0}]. Instead, the key [{1}] was provided.")
  @LocalizableResource.Key("APNX-1-4254-005")
  String APNX_1_4254_005();

  @DefaultStringValue(
      "A grid component [label=\"{0}\"] has an invalid value for \"data\". "
          + "The array of images cannot be null.")
  @LocalizableResource.Key("APNX-1-4255-001")
  String APNX_1_4255_001();

  /**
   * The argument order is reversed compared with the 4241 image messages. Here {0} is the grid
   * label and {1} is the image index.
   */
  @DefaultStringValue(
      "The image at index {1} of an grid [label=\"{0}\"] has an invalid value for \"data\". "
          + " \"data\" must be of the type SafeImage or DocumentImage.")
  @LocalizableResource.Key("APNX-1-4255-002")
  String APNX_1_4255_002();

  @DefaultStringValue(
      "The image at index {1} in an grid component [label=\"{0}\"] has an invalid value for \"document\". "
          + " \"document\" must not be null.")
  @LocalizableResource.Key("APNX-1-4255-003")
  String APNX_1_4255_003();

  @DefaultStringValue(
      "The image at index {1} in an grid component [label=\"{0}\"] has an invalid value for \"source\". "
          + " \"source\" must not be null.")
  @LocalizableResource.Key("APNX-1-4255-004")
  String APNX_1_4255_004();

  /**
   * Allows only THUMBNAIL, ICON or null. Compare APNX-1-4255-012, which lists the newer size set
   * for image columns.
   */
  @DefaultStringValue(
      "A grid component [label=\"{0}\"] has an invalid value for \"size\". "
          + "Size can only be THUMBNAIL, ICON, or null.")
  @LocalizableResource.Key("APNX-1-4255-005")
  String APNX_1_4255_005();

  /**
   * {3} is the received value, shown as text. This check covers non-scalar links, while 007 covers
   * a scalar of an unsupported type.
   */
  @DefaultStringValue(
      "A grid component [label=\"{0}\"] has an invalid value for \"columns\". "
          + "An image column [label=\"{1}\"] has an invalid value for \"data\".  "
          + "The image at index {2} has an invalid value for \"link\". The link must be a "
          + "scalar value. Received: {3}")
  @LocalizableResource.Key("APNX-1-4255-006")
  String APNX_1_4255_006();

  @DefaultStringValue(
      "A grid component [label=\"{0}\"] has an invalid value for \"columns\". "
          + "An image column [label=\"{1}\"] has an invalid value for \"data\".  "
          + "The image at index {2} has an invalid value for \"link\". Supported types are: document download link, "
          + "dynamic link, process task link, record link, and web link. Received: {3}")
  @LocalizableResource.Key("APNX-1-4255-007")
  String APNX_1_4255_007();

  @DefaultStringValue(
      "A grid component [label=\"{0}\"] has an invalid value for \"columns\". "
          + "An image column [label=\"{1}\"] has an invalid value for \"data\".  "
          + "The image at index {2} has an invalid value for \"link\". Thumbnail images cannot have a link.")
  @LocalizableResource.Key("APNX-1-4255-008")
  String APNX_1_4255_008();

  @DefaultStringValue(
      "A grid component [label=\"{0}\"] has an invalid value for \"columns\". "
          + "An image column [label=\"{1}\"] has an invalid value for \"data\".  "
          + "A document link [index={2}] has an invalid value for \"document\". "
          + "\"document\" cannot be null.")
  @LocalizableResource.Key("APNX-1-4255-009")
  String APNX_1_4255_009();

  @DefaultStringValue(
      "A grid component [label=\"{0}\"] has an invalid value for \"columns\". "
          + "An image column [label=\"{1}\"] has an invalid value for \"data\".  "
          + "A process task link [index={2}] has an invalid value for \"task\". "
          + "\"task\" cannot be null.")
  @LocalizableResource.Key("APNX-1-4255-010")
  String APNX_1_4255_010();

  @DefaultStringValue(
      "A grid component [label=\"{0}\"] has an invalid value for \"columns\". "
          + "An image column [label=\"{1}\"] has an invalid value for \"data\".  "
          + "A safe link [index={2}] has an invalid value for \"uri\". "
          + "\"uri\" cannot be null.")
  @LocalizableResource.Key("APNX-1-4255-011")
  String APNX_1_4255_011();

  @DefaultStringValue(
      "A grid image column [label=\"{0}\"] has an invalid value for \"size\". "
          + "Size can only be \"ICON\", \"GALLERY\", \"TINY\", \"SMALL\", \"MEDIUM\", \"LARGE\", or null but was {1}.")
  @LocalizableResource.Key("APNX-1-4255-012")
  String APNX_1_4255_012();

  @DefaultStringValue("A UserSummary component can only be used in a User record view.")
  @LocalizableResource.Key("APNX-1-4256-001")
  String APNX_1_4256_001();

  /**
   * {0} is the component type name, so one message serves several components. {2} is the rejected
   * align value.
   */
  @DefaultStringValue("A {0} component [label=\"{1}\"] has an invalid value for \"align\". "
      + "\"align\" must be null or one of the following values: \"LEFT\", \"CENTER\", or \"RIGHT\". Received \"{2}\"")
  @LocalizableResource.Key("APNX-1-4257-001")
  String APNX_1_4257_001();

  @DefaultStringValue("The specified designer object does not exist [type={0}, id={1}].")
  @LocalizableResource.Key("APNX-1-4258-001")
  String APNX_1_4258_001();

  @DefaultStringValue("Type not supported for impact analysis [type={0}].")
  @LocalizableResource.Key("APNX-1-4258-002")
  String APNX_1_4258_002();

  @DefaultStringValue("An error was encountered while processing your request")
  @LocalizableResource.Key("APNX-1-4259-001")
  String APNX_1_4259_001();

  /**
   * The key carries a ".title" suffix, so the method name cannot simply mirror the key. It pairs
   * with APNX-1-4259-001 as the heading for that body text.
   */
  @DefaultStringValue("Could Not Retrieve Record View")
  @LocalizableResource.Key("APNX-1-4259-001.title")
  String APNX_1_4259_001_title();

  @DefaultStringValue("Failed to encrypt.")
  @LocalizableResource.Key("APNX-1-4260-001")
  String APNX_1_4260_001();
}
