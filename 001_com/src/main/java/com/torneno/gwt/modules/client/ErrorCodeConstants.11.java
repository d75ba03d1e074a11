package com.torneno.gwt.modules.client;

import com.google.gwt.i18n.client.ConstantsWithLookup;

/**
 * Localized error message accessors, each keyed by its APNX error code.
 */
public interface ErrorCodeConstants extends ConstantsWithLookup {

  @DefaultStringValue("Failed to decrypt. Only values of type 'Encrypted Text' can be decrypted.")
  @Key("APNX-1-4260-002")
  String APNX_1_4260_002();

  /**
   * {0} is the plug-in identifier. The double space before "Check" is part of the stored text, and
   * translations keyed to it will not notice if it changes.
   */
  @DefaultStringValue("This plug-in [{0}] is not registered to access the encryption/decryption API.  Check the Plug-ins page in the Administration Console.")
  @Key("APNX-1-4260-003")
  String APNX_1_4260_003();

  @DefaultStringValue("The data store entity does not exist, has been deleted, or you do not have sufficient privileges to access its data.")
  @Key("APNX-1-4261-001")
  String APNX_1_4261_001();

  @DefaultStringValue("An error occurred while retrieving the data. Details: {0}")
  @Key("APNX-1-4261-002")
  String APNX_1_4261_002();

  @DefaultStringValue("A fatal error occurred when importing system packages: {0}")
  @Key("APNX-1-4262-001")
  String APNX_1_4262_001();

  @DefaultStringValue("An error occurred converting a value to ecore. {0} [value={1}]")
  @Key("APNX-1-4263-000")
  String APNX_1_4263_000();

  @DefaultStringValue("Duplicate field encountered during direct value conversion to ecore. The problematic data type is: [{0}]; the duplicate fields are named: [{1}]. Resolve this issue by replacing the data type with a new version from an XSD that does not have duplicate field names or by defining a new version in the data type designer interface.")
  @Key("APNX-1-4263-001")
  String APNX_1_4263_001();

  @DefaultStringValue("An error occurred converting a value from ecore. {0} [value={1}]")
  @Key("APNX-1-4264-000")
  String APNX_1_4264_000();

  @DefaultStringValue("Duplicate field encountered during direct value conversion from ecore. The problematic data type is: [{0}]; the duplicate fields are named: [{1}]. Resolve this issue by replacing the data type with a new version from an XSD that does not have duplicate field names or by defining a new version in the data type designer interface.")
  @Key("APNX-1-4264-001")
  String APNX_1_4264_001();

  @DefaultStringValue("The object you are trying to access does not exist, has been deleted, or you do not have sufficient privileges to access its data.")
  @Key("APNX-1-4265-001")
  String APNX_1_4265_001();

  @DefaultStringValue("Unable to encrypt URL for UUID {0}")
  @Key("APNX-1-4265-002")
  String APNX_1_4265_002();

  @DefaultStringValue("Unable to encrypt URL for ID {0}")
  @Key("APNX-1-4265-003")
  String APNX_1_4265_003();

  /**
   * Indices in this group are positions in the "nodes" array as the caller reports them. Keep the
   * argument order in the trailing note; translations rely on {0} being the label and {1} the
   * index.
   */
  @DefaultStringValue("A hierarchy component [label=\"{0}\"] has an invalid value for \"nodes\". The node at index {1} is not in the \"children\" array of its immediate ancestor.") //argument0: hierarchy component label, argument1: node index
  @Key("APNX-1-4266-001")
  String APNX_1_4266_001();

  @DefaultStringValue("A hierarchy component [label=\"{0}\"] has an invalid value for \"nodes\". The node at index {1} has a null or empty \"id\".") //argument0: hierarchy component label, argument1: node index
  @Key("APNX-1-4266-002")
  String APNX_1_4266_002();

  @DefaultStringValue("A hierarchy component [label=\"{0}\"] has an invalid value for \"nodes\". The node at index {1} has a duplicate \"id\". Received: {2}.") //argument0: hierarchy component label, argument1: node index, argument2: node id
  @Key("APNX-1-4266-003")
  String APNX_1_4266_003();

  @DefaultStringValue("A hierarchy component [label=\"{0}\"] has an invalid value for \"nodes\". The node at index {1} has an invalid value for \"image\". Supported types are: safe image or document image. Received: {2}") //argument0: hierarchy component label, argument1: node index, argument2: node image
  @Key("APNX-1-4266-004")
  String APNX_1_4266_004();

  @DefaultStringValue("A hierarchy component [label=\"{0}\"] has an invalid value for \"nodes\". The node at index {1} has a null or empty \"name\".") //argument0: hierarchy component label, argument1: node index
  @Key("APNX-1-4266-005")
  String APNX_1_4266_005();

  @DefaultStringValue("A hierarchy component [label=\"{0}\"] has an invalid value for \"nodes\". The node at index {1} has an invalid value for \"link\". Supported types are: document download link, dynamic link, process task link, record link, and web link. Received: {2}") //argument0: hierarchy component label, argument1: node index, argument2: node link
  @Key("APNX-1-4266-006")
  String APNX_1_4266_006();

  /**
   * From here to 011 the codes are the child-level twins of 002 to 006. Each takes one extra
   * argument, so the value that was {2} moves to {3}. Callers switching between a top-level and a
   * child-level message must shift their arguments too.
   */
  @DefaultStringValue("A hierarchy component [label=\"{0}\"] has an invalid value for \"nodes\". The node at index {1} with child at index {2} has a null or empty \"id\".") //argument0: hierarchy component label, argument1: parent node index, argument2: child node index
  @Key("APNX-1-4266-007")
  String APNX_1_4266_007();

  @DefaultStringValue("A hierarchy component [label=\"{0}\"] has an invalid value for \"nodes\". The node at index {1} with child at index {2} has a duplicate \"id\" at the same level. Received: {3}.") //argument0: hierarchy component label, argument1: parent node index, argument2: child node index, argument3: node id
  @Key("APNX-1-4266-008")
  String APNX_1_4266_008();

  @DefaultStringValue("A hierarchy component [label=\"{0}\"] has an invalid value for \"nodes\". The node at index {1} with child at index {2} has an invalid value for \"image\". Supported types are: safe image or document image. Received: {3}") //argument0: hierarchy component label, argument1: parent node index, argument2: child node index, argument3: node image
  @Key("APNX-1-4266-009")
  String APNX_1_4266_009();

  @DefaultStringValue("A hierarchy component [label=\"{0}\"] has an invalid value for \"nodes\". The node at index {1} with child at index {2} has a null or empty \"name\".") //argument0: hierarchy component label, argument1: parent node index, argument2: child node index
  @Key("APNX-1-4266-010")
  String APNX_1_4266_010();

  @DefaultStringValue("A hierarchy component [label=\"{0}\"] has an invalid value for \"nodes\". The node at index {1} with child at index {2} has an invalid value for \"link\". Supported types are: document download link, dynamic link, process task link, record link, and web link. Received: {3}") //argument0: hierarchy component label, argument1: parent node index, argument2: child node index, argument3: child node link
  @Key("APNX-1-4266-011")
  String APNX_1_4266_011();

  /**
   * The listed layouts TREE and COLUMNS are plain text here. Adding a layout elsewhere does not
   * update this message.
   */
  @DefaultStringValue("A hierarchy component [label=\"{0}\"] has an invalid value for \"layout\". Supported types are: TREE or COLUMNS. Received: {1}") //argument0: hierarchy component label, argument1: layout
  @Key("APNX-1-4266-012")
  String APNX_1_4266_012();

  @DefaultStringValue("A menu layout component [headerText=\"{0}\"] has an invalid value for \"contents\". The array of contents cannot have null items.") //argument0: menu layout component headerText
  @Key("APNX-1-4267-001")
  String APNX_1_4267_001();

   /**
    * {1} is expected to be the whole list of supported types rendered as one string, not one type.
    * {3} is the position within "contents".
    */
   @DefaultStringValue("A menu layout component [headerText=\"{0}\"] has an invalid value for \"contents\". Contents can only be of type {1}. Received {2} at index {3}.") //argument0: menu layout component headerText, argument1: array of supported types, argument2: type received, argument3: index of item in the contents array
  @Key("APNX-1-4267-002")
  String APNX_1_4267_002();

  @DefaultStringValue("A MenuLayout component [headerText=\"{0}\"] has specified divider indices but no contents.") //argument0: menu layout component headerText
  @Key("APNX-1-4267-003")
  String APNX_1_4267_003();

  /**
   * The rule stated to users is index < item count. For example, with 3 items, index 3 is rejected
   * and 0 to 2 are allowed.
   */
  @DefaultStringValue("A MenuLayout component [headerText=\"{0}\"] has an invalid divider index ({1}). Divider indices must be less than the number of items in the component.") //argument0: menu layout component headerText, argument1: invalid divider index value
  @Key("APNX-1-4267-004")
  String APNX_1_4267_004();

  @DefaultStringValue("An error occurred while attempting to create an application. Details: {0}")
  @Key("APNX-1-4268-001")
  String APNX_1_4268_001();

  @DefaultStringValue("An error occurred while setting the URL identifier for an application [identifier={0}].")
  @Key("APNX-1-4268-002")
  String APNX_1_4268_002();

  @DefaultStringValue("The uploaded file is invalid")
  @Key("APNX-1-4268-003")
  String APNX_1_4268_003();

  @DefaultStringValue("You do not have sufficient privileges to add objects to this application")
  @Key("APNX-1-4268-004")
  String APNX_1_4268_004();

  @DefaultStringValue("The application [identifier={0}] does not exist, has been deleted, or you do not have sufficient privileges to access its data.")
  @Key("APNX-1-4268-005")
  String APNX_1_4268_005();

  @DefaultStringValue("There was an error adding objects to the application because another user modified the application at the same time. Please try again.")
  @Key("APNX-1-4268-006")
  String APNX_1_4268_006();

  @DefaultStringValue("An error occurred while retrieving the list of missing dependencies. Please try again.")
  @Key("APNX-1-4268-007")
  String APNX_1_4268_007();

  @DefaultStringValue("Action failed: Object does not exist")
  @Key("APNX-1-4268-008")
  String APNX_1_4268_008();

  @DefaultStringValue("Action failed: Permission denied")
  @Key("APNX-1-4268-009")
  String APNX_1_4268_009();

  @DefaultStringValue("A feed could not be created because one or more provided arguments are invalid. Details: {0}")
  @Key("APNX-1-4268-010")
  String APNX_1_4268_010();

  @DefaultStringValue("The folder you are trying to save into does not exist or has been deleted")
  @Key("APNX-1-4268-011")
  String APNX_1_4268_011();

  @DefaultStringValue("You do not have sufficient privileges to access the folder you are trying to save into")
  @Key("APNX-1-4268-012")
  String APNX_1_4268_012();

  @DefaultStringValue("You do not have sufficient privileges to edit security for this application")
  @Key("APNX-1-4268-013")
  String APNX_1_4268_013();

  @DefaultStringValue("This application does not exist")
  @Key("APNX-1-4268-014")
  String APNX_1_4268_014();

  @DefaultStringValue("You do not have sufficient privileges to edit this application")
  @Key("APNX-1-4268-015")
  String APNX_1_4268_015();

  @DefaultStringValue("A group type with the same name already exists")
  @Key("APNX-1-4268-016")
  String APNX_1_4268_016();

  @DefaultStringValue("The name \"{0}\" is already taken. Please choose a different name.")
  @Key("APNX-1-4268-017")
  String APNX_1_4268_017();

  @DefaultStringValue("There was an error updating the application because another user modified the application at the same time. Please try again.")
  @Key("APNX-1-4268-018")
  String APNX_1_4268_018();

  @DefaultStringValue("You do not have sufficient privileges to update this application")
  @Key("APNX-1-4268-019")
  String APNX_1_4268_019();

  @DefaultStringValue("An unexpected error occurred. Details: {0}")
  @Key("APNX-1-4268-020")
  String APNX_1_4268_020();

  @DefaultStringValue("The document could not be created. You may have lost permissions to the parent folder.")
  @Key("APNX-1-4268-021")
  String APNX_1_4268_021();

  @DefaultStringValue("You do not have sufficient privileges to remove objects from this application")
  @Key("APNX-1-4268-022")
  String APNX_1_4268_022();

  @DefaultStringValue("There was an error removing objects from the application because another user modified the application at the same time. Please try again.")
  @Key("APNX-1-4268-023")
  String APNX_1_4268_023();

  @DefaultStringValue("Could not duplicate object. It may have been deleted or you may no longer have permission to view it.")
  @Key("APNX-1-4268-024")
  String APNX_1_4268_024();

  @DefaultStringValue("You do not have sufficient privileges to add associated applications to this application.")
  @Key("APNX-1-4268-025")
  String APNX_1_4268_025();

  @DefaultStringValue("There was an error adding associated applications to the application because another user modified the application at the same time. Please try again.")
  @Key("APNX-1-4268-026")
  String APNX_1_4268_026();

  @DefaultStringValue("The application does not exist, has been deleted, or you do not have sufficient privileges to access its data.")
  @Key("APNX-1-4268-027")
  String APNX_1_4268_027();

  @DefaultStringValue("The name must not be null or empty")
  @Key("APNX-1-4268-028")
  String APNX_1_4268_028();

  @DefaultStringValue("You do not have sufficient privileges to modify the folder you are trying to save into")
  @Key("APNX-1-4268-029")
  String APNX_1_4268_029();

  /**
   * {0} and {1} are counts, for example "2 of 5 items". {2} is a preformatted list. The \n\n pairs
   * make blank lines around that list, so the list itself should not add leading or trailing blank
   * lines.
   */
  @DefaultStringValue("{0} of {1} items were successfully moved. The following could not be moved:\n\n{2}\n\nYou may not have sufficient permissions to these items or the destination folder, they may have been deleted, or another user is editing them.")
  @Key("APNX-1-4268-030")
  String APNX_1_4268_030();

  @DefaultStringValue("You do not have sufficient privileges to modify the document you are trying to update")
  @Key("APNX-1-4268-031")
  String APNX_1_4268_031();

  @DefaultStringValue("The documents could not be created. You may have lost permissions to the parent folder.")
  @Key("APNX-1-4268-032")
  String APNX_1_4268_032();

  @DefaultStringValue("This document version no longer exists. It may have been deleted by another user.")
  @Key("APNX-1-4268-033")
  String APNX_1_4268_033();

  @DefaultStringValue("This constant version no longer exists. It may have been deleted by another user.")
  @Key("APNX-1-4268-034")
  String APNX_1_4268_034();

  @DefaultStringValue("This group ID is no longer valid. It may have been deleted by another user.")
  @Key("APNX-1-4268-035")
  String APNX_1_4268_035();

  @DefaultStringValue("The group's membership rules were not updated. You may not have Administrator privileges to the group.")
  @Key("APNX-1-4268-036")
  String APNX_1_4268_036();

  @DefaultStringValue("The group type is no longer valid. It may have been deleted by another user.")
  @Key("APNX-1-4268-037")
  String APNX_1_4268_037();

  /**
   * The doubled apostrophes around {0} suit a MessageFormat-style formatter, which turns '' into a
   * single quote. If the caller substitutes arguments with plain string replacement, both
   * apostrophes appear in the output. All 4271 entries quote this way, and a single apostrophe
   * here would make such a formatter treat the rest as literal text.
   */
  @DefaultStringValue("Invalid parameter at function ''{0}'' [line {1}]: The following parameters do not exist: {2}")
  @Key("APNX-1-4271-001")
  String APNX_1_4271_001();

  @DefaultStringValue("The function ''{0}'' [line {1}] does not exist.")
  @Key("APNX-1-4271-002")
  String APNX_1_4271_002();

  @DefaultStringValue("An unexpected error was encountered in the Design Mode. To prevent losing your work, switch to the Expression Mode and copy your expression before reloading your browser.")
  @Key("APNX-1-4271-003")
  String APNX_1_4271_003();

  @DefaultStringValue("The rule ''{0}'' [line {1}] does not exist.")
  @Key("APNX-1-4271-004")
  String APNX_1_4271_004();

  /**
   * {2} is the declared parameter count and {3} is the count actually passed. For example, "has 2
   * parameter(s), but instead passed 3".
   */
  @DefaultStringValue("The rule ''{0}'' [line {1}] has {2} parameter(s), but instead passed {3} parameter(s).")
  @Key("APNX-1-4271-005")
  String APNX_1_4271_005();

  @DefaultStringValue("The function ''{0}'' [line {1}] has {2} parameter(s), but instead passed {3} parameter(s).")
  @Key("APNX-1-4271-006")
  String APNX_1_4271_006();

  @DefaultStringValue("A toolbar layout component has an invalid value for \"buttons\". The buttons array cannot contain a null item.")
  @Key("APNX-1-4272-001")
  String APNX_1_4272_001();

  @DefaultStringValue("A toolbar layout component has an invalid value for \"buttons\". Buttons can only be of type {0}. Received {1} at index {2}.") //argument0: array of supported types, argument1: actual type, argument2: index of invalid item in buttons
  @Key("APNX-1-4272-002")
  String APNX_1_4272_002();

  @DefaultStringValue("An application header layout component has an invalid value for \"image\". Image can only be of type {0}. Received {1}.") //argument0: acceptable type(s), argument1: actual type
  @Key("APNX-1-4273-001")
  String APNX_1_4273_001();
  
  /**
   * {0} is the address of the search server that failed to connect. File and directory names in
   * this text are shown to users verbatim.
   */
  @DefaultStringValue("The search server cannot be reached. Failed to connect to server at {0}. Check that the search server is started. If running multiple application servers, check that northwind-topology.xml is properly configured with the search cluster details. The northwind-topology.xml file must be distributed to each /conf/ and /search-server/conf/ directory. See documentation for details.")
  @Key("APNX-1-4274-001")
  String APNX_1_4274_001();

  @DefaultStringValue("There was an error querying the Analytics report.")
  @Key("APNX-1-4275-000")
  String APNX_1_4275_000();

  @DefaultStringValue("The report {0} [id={1}] requires a context that is not supported. The report context type is {2}.")
  @Key("APNX-1-4275-001")
  String APNX_1_4275_001();

  @DefaultStringValue("\"report\" must not be null.")
  @Key("APNX-1-4275-002")
  String APNX_1_4275_002();

  @DefaultStringValue("Portal report ID {0} was invalid or not visible.")
  @Key("APNX-1-4275-003")
  String APNX_1_4275_003();

  @DefaultStringValue("The provided report ID, {0}, referenced the document {1} and not an Northwind Report Format configuration.")
  @Key("APNX-1-4275-004")
  String APNX_1_4275_004();

  /**
   * -1 is an accepted value; only null or values below -1 are rejected. For example, -1 passes and
   * -2 triggers this message.
   */
  @DefaultStringValue("\"batchSize\" must not be null or less than -1, but was: {0}.")
  @Key("APNX-1-4275-005")
  String APNX_1_4275_005();

  /**
   * {0} is a preformatted list of the context parameter names that were set.
   */
  @DefaultStringValue("Only one context parameter should be provided, but the following context parameters were not null: {0}.")
  @Key("APNX-1-4275-006")
  String APNX_1_4275_006();

  /**
   * {0} names the context parameter that was supplied. {1} and {2} are the report name and id, in
   * that order, matching 4275-001.
   */
  @DefaultStringValue("{0} was not null, but the report {1} [id={2}] does not use a context.")
  @Key("APNX-1-4275-007")
  String APNX_1_4275_007();

  /**
   * Both {0} and {1} are durations in milliseconds. {0} is the elapsed time and {1} the limit, for
   * example "after 30500 ms. The time limit ... is 30000 ms".
   */
  @DefaultStringValue("The report generation was cancelled by the system after {0} ms. The time limit for generating a report is {1} ms.")
  @Key("APNX-1-4275-008")
  String APNX_1_4275_008();

  /**
   * {0} is the endpoint alias and {1} its HTTP method. Uniqueness is reported per alias and method
   * pair, so the same alias may appear with another method.
   */
  @DefaultStringValue("The Web API endpoint [alias=\"{0}\", method=\"{1}\"] already exists.")
  @Key("APNX-1-4276-001")
  String APNX_1_4276_001();

  @DefaultStringValue("The Web API endpoint [name=\"{0}\"] already exists.")
  @Key("APNX-1-4276-002")
  String APNX_1_4276_002();

  @DefaultStringValue("The Web API endpoint [identifier={0}] does not exist, has been deleted, or you do not have sufficient privileges to access its data.")
  @Key("APNX-1-4276-003")
  String APNX_1_4276_003();

  @DefaultStringValue("Not a valid Web API Response. Received: {0}.")
  @Key("APNX-1-4276-004")
  String APNX_1_4276_004();

  /**
   * This is the empty-result counterpart of 004 and takes no arguments. Pick it instead of passing
   * an empty value into 004.
   */
  @DefaultStringValue("Not a valid Web API Response. Received: Empty result.")
  @Key("APNX-1-4276-005")
  String APNX_1_4276_005();

  @DefaultStringValue("Invalid headers specified. [{0}] may not be specified by a Web API.")
  @Key("APNX-1-4276-006")
  String APNX_1_4276_006();

  @DefaultStringValue("Smart Services cannot be executed in Web APIs that have a method of \"GET.\"")
  @Key("APNX-1-4276-007")
  String APNX_1_4276_007();

  @DefaultStringValue("Not a valid Web API Response. The body and document fields cannot both contain values.")
  @Key("APNX-1-4276-008")
  String APNX_1_4276_008();
  
  @DefaultStringValue("The Site [name=\"{0}\"] does not exist, has been deleted, or you do not have sufficient privileges to access its data.")
  @Key("APNX-1-4277-001")
  String APNX_1_4277_001();

  /**
   * The placeholders are deliberately out of order. {1} is the length limit and {0} the rejected
   * identifier, so callers pass the identifier first even though it is printed last.
   */
  @DefaultStringValue("The provided urlStub for the site was not valid. The identifier cannot be blank, must contain only letters, numbers, dashes or underscores and not be longer than {1} characters. Provided identifier={0}")
  @Key("APNX-1-4277-002")
  String APNX_1_4277_002();

  @DefaultStringValue("The Site [name=\"{0}\"] has an invalid UI.")
  @Key("APNX-1-4277-003")
  String APNX_1_4277_003();

  @DefaultStringValue("A site with the urlStub \"{0}\" already exists.")
  @Key("APNX-1-4277-004")
  String APNX_1_4277_004();

  @DefaultStringValue("The action does not exist or you do not have sufficient privileges to view it")
  @Key("APNX-1-4277-005")
  String APNX_1_4277_005();

  /**
   * {0} is the page's web address identifier and {1} the error detail from the title expression.
   */
  @DefaultStringValue("Error is in the title expression for page with web address identifier {0}: {1}")
  @Key("APNX-1-4277-006")
  String APNX_1_4277_006();

  @DefaultStringValue("The page does not exist or you do not have permission to see it")
  @Key("APNX-1-4277-007")
  String APNX_1_4277_007();
}
