package com.torneno.gwt.modules.client;

import com.google.gwt.i18n.client.ConstantsWithLookup;

// Localized error message accessors keyed by APNX error codes, covering documents, constants,
// tasks, uploads, data sets, groups and functions.
public interface ErrorCodeConstants extends ConstantsWithLookup
{
    // User Errors

    @Key("APNX-1-4099-004")
    @DefaultStringValue("An error occurred while deleting a Document. {0} is not a valid Document ID.")
    String APNX_1_4099_004();

    @Key("APNX-1-4100-000")
    @DefaultStringValue("The username {0} is not a valid user.")
    String APNX_1_4100_000();

    @Key("APNX-1-4100-001")
    @DefaultStringValue("Could not add note, the username {0} is not a valid user.")
    String APNX_1_4100_001();

    @Key("APNX-1-4101-000")
    @DefaultStringValue("The user {0} does not have sufficient privileges to perform the requested action.")
    String APNX_1_4101_000();

    @Key("APNX-1-4101-001")
    @DefaultStringValue("Could not increment constant because the user {0} does not have sufficient privileges to do so.")
    String APNX_1_4101_001();

    @Key("APNX-1-4101-002")
    @DefaultStringValue("Could not update constant because the user {0} does not have sufficient privileges to do so.")
    String APNX_1_4101_002();

    @Key("APNX-1-4101-003")
    @DefaultStringValue("Could not add a note to the process because the user {0} does not have sufficient privileges to do so.")
    String APNX_1_4101_003();

    @Key("APNX-1-4101-004")
    @DefaultStringValue("Could not create the group because the user {0} does not have sufficient privileges to do so.")
    String APNX_1_4101_004();

    /**
     * This code sits in the 4101 privilege group but takes no {0} argument. Its text is about
     * creating a note, not about privileges. Keep the key as it is, because server-side codes map
     * to it by value.
     */
    @Key("APNX-1-4101-005")
    @DefaultStringValue("An error occurred while creating the note.")
    String APNX_1_4101_005();

    // Argument Errors

    @Key("APNX-1-4102-000")
    @DefaultStringValue("The provided value is not valid.")
    String APNX_1_4102_000();

    /**
     * Constants return the default string as written. A {0} placeholder is not filled in here; the
     * caller must replace it with the argument.
     */
    @Key("APNX-1-4102-001")
    @DefaultStringValue("Could not increment constant value because the provided increment value is not valid.")
    String APNX_1_4102_001();

    @Key("APNX-1-4102-002")
    @DefaultStringValue("Could not update constant value because the provided value is not valid.")
    String APNX_1_4102_002();

    // Not Found Errors

    @Key("APNX-1-4103-000")
    @DefaultStringValue("The constant with UUID \'{0}\' was not found.")
    String APNX_1_4103_000();

    @Key("APNX-1-4103-001")
    @DefaultStringValue("Failed to increment the constant with UUID \'{0}\' because it could not be found.")
    String APNX_1_4103_001();

    @Key("APNX-1-4103-002")
    @DefaultStringValue("Failed to update the constant with UUID \'{0}\' because it could not be found.")
    String APNX_1_4103_002();

    // Application Errors

    @Key("APNX-1-4104-000")
    @DefaultStringValue("The following function(s) are already registered in the system: {0}")
    String APNX_1_4104_000();

    @Key("APNX-1-4104-001")
    @DefaultStringValue("The Function Category {0} is already registered in the system.")
    String APNX_1_4104_001();

    @Key("APNX-1-4104-002")
    @DefaultStringValue("The Bean Accessor Function Module was invalid: {0}")
    String APNX_1_4104_002();

    @Key("APNX-1-4104-003")
    @DefaultStringValue("The Function Module could not be installed: {0}")
    String APNX_1_4104_003();

    @Key("APNX-1-4104-004")
    @DefaultStringValue("The following Smart Services are already registered in the system: {0}")
    String APNX_1_4104_004();

    @Key("APNX-1-4104-005")
    @DefaultStringValue("The Smart Service Module was invalid: {0}")
    String APNX_1_4104_005();

    @Key("APNX-1-4104-006")
    @DefaultStringValue("The Enumeration Module was invalid: {0}")
    String APNX_1_4104_006();

    @Key("APNX-1-4104-007")
    @DefaultStringValue("The function {0} of class {1} has no implementation.")
    String APNX_1_4104_007();

    /**
     * This single constant carries two placeholders. {0} is the module and {1} is the invalid
     * type, so callers must supply both, in that order.
     */
    @Key("APNX-1-4104-008")
    @DefaultStringValue("The Function Module {0} could not be installed due to invalid type: {1}. Use the @Type annotation to indicate the type of a function parameter. The deprecated \'type\' attribute for the @Parameter annotation has been removed.")
    String APNX_1_4104_008();

    /**
     * This message is the only one in the 4104 group with no placeholder, so callers pass no
     * argument.
     */
    @Key("APNX-1-4104-009")
    @DefaultStringValue("Expression evaluation exceeds maximum allowed limits.")
    String APNX_1_4104_009();

    // Form Errors

    @Key("APNX-1-4105-001")
    @DefaultStringValue("{0}")
    String APNX_1_4105_001();

    @Key("APNX-1-4105-002")
    @DefaultStringValue("The form either does not exist or is not enabled for Tempo or mobile.")
    String APNX_1_4105_002();

    @Key("APNX-1-4105-003")
    @DefaultStringValue("The task status {0} is invalid.")
    String APNX_1_4105_003();

    @Key("APNX-1-4105-004")
    @DefaultStringValue("The task has already been submitted.")
    String APNX_1_4105_004();

    /**
     * Keys ending in ".title" hold the dialog heading for the base code of the same number. The
     * method name turns the dot into "_title" so a string lookup can build it from the base name.
     * A code without a title entry has no heading of its own.
     */
    @Key("APNX-1-4105-004.title")
    @DefaultStringValue("The Task Could Not Be Submitted")
    String APNX_1_4105_004_title();

    @Key("APNX-1-4105-005")
    @DefaultStringValue("The task no longer exists.")
    String APNX_1_4105_005();

    @Key("APNX-1-4105-006")
    @DefaultStringValue("The task may have been deleted or completed by another assignee.")
    String APNX_1_4105_006();

    @Key("APNX-1-4105-006.title")
    @DefaultStringValue("The Requested Task Is Not Available")
    String APNX_1_4105_006_title();

    @Key("APNX-1-4105-007")
    @DefaultStringValue("You do not have permission to perform that action")
    String APNX_1_4105_007();

    @Key("APNX-1-4105-007.title")
    @DefaultStringValue("Insufficient Privileges")
    String APNX_1_4105_007_title();

    @Key("APNX-1-4105-008")
    @DefaultStringValue("You are not the owner of the task")
    String APNX_1_4105_008();

    @Key("APNX-1-4105-008.title")
    @DefaultStringValue("Task Cannot Be Submitted")
    String APNX_1_4105_008_title();

    /**
     * The "[id=null]" is fixed text with no placeholder, so this message never shows a real task
     * id.
     */
    @Key("APNX-1-4105-009")
    @DefaultStringValue("The task [id=null] does not exist, has been deleted, or you do not have sufficient privileges to access it.")
    String APNX_1_4105_009();

    // Upload Errors

    @Key("APNX-1-4106-001")
    @DefaultStringValue("An error occurred. The \"Temporary Documents KC\" [uuid={0}] cannot be found.")
    String APNX_1_4106_001();

    /**
     * Several upload codes share the same "File Upload Failed" heading. Each keeps its own key, so
     * changing one heading does not change the others.
     */
    @Key("APNX-1-4106-001.title")
    @DefaultStringValue("File Upload Failed")
    String APNX_1_4106_001_title();

    @Key("APNX-1-4106-002")
    @DefaultStringValue("The maximum file size limit of {0} has been exceeded.")
    String APNX_1_4106_002();

    @Key("APNX-1-4106-002.title")
    @DefaultStringValue("File Too Large")
    String APNX_1_4106_002_title();

    @Key("APNX-1-4106-003")
    @DefaultStringValue("You do not have sufficient privileges to upload a file to the Temporary Documents Knowledge Center.")
    String APNX_1_4106_003();

    @Key("APNX-1-4106-003.title")
    @DefaultStringValue("File Upload Failed")
    String APNX_1_4106_003_title();

    @Key("APNX-1-4106-004")
    @DefaultStringValue("The file {0} could not be uploaded. Please try uploading it again.")
    String APNX_1_4106_004();

    @Key("APNX-1-4106-004.title")
    @DefaultStringValue("File Upload Failed")
    String APNX_1_4106_004_title();

    @Key("APNX-1-4106-005")
    @DefaultStringValue("The upload for file {0} exceeded the time limit. Please try uploading it again.")
    String APNX_1_4106_005();

    @Key("APNX-1-4106-005.title")
    @DefaultStringValue("File Upload Time Out")
    String APNX_1_4106_005_title();

    /**
     * Argument order matters: {0} is the file name and {1} is the reason text.
     */
    @Key("APNX-1-4106-006")
    @DefaultStringValue("Could not upload \"{0}\". Reason: {1}")
    String APNX_1_4106_006();

    @Key("APNX-1-4106-007")
    @DefaultStringValue("Saving a form containing uploaded files is not supported. Please remove them and try again.")
    String APNX_1_4106_007();

    @Key("APNX-1-4106-008")
    @DefaultStringValue("The specified domain {0} is not authorized to perform uploads to this server.")
    String APNX_1_4106_008();

    @Key("APNX-1-4106-008.title")
    @DefaultStringValue("Upload domain not allowed")
    String APNX_1_4106_008_title();

    @Key("APNX-1-4106-009")
    @DefaultStringValue("Could not upload file \"{0}\". Reason: A virus has been detected.")
    String APNX_1_4106_009();

    @Key("APNX-1-4106-009.title")
    @DefaultStringValue("File Upload Failed")
    String APNX_1_4106_009_title();

    @Key("APNX-1-4106-010")
    @DefaultStringValue("Could not upload file \"{0}\". Reason: \"{1}\" files are not permitted on this system.")
    String APNX_1_4106_010();

    @Key("APNX-1-4106-010.title")
    @DefaultStringValue("File Upload Failed")
    String APNX_1_4106_010_title();

    @Key("APNX-1-4106-011")
    @DefaultStringValue("Could not upload file \"{0}\". Reason: Files without extensions are not permitted on this system.")
    String APNX_1_4106_011();

    @Key("APNX-1-4106-011.title")
    @DefaultStringValue("File Upload Failed")
    String APNX_1_4106_011_title();

    /**
     * This text holds a doubled apostrophe. Constants do not run MessageFormat escaping, so what
     * the user sees depends on how the caller formats it.
     */
    @Key("APNX-1-4106-012")
    @DefaultStringValue("Could not upload file \"{0}\". Reason: The file''s extension, \"{1}\", does not match its underlying file type.")
    String APNX_1_4106_012();

    @Key("APNX-1-4106-012.title")
    @DefaultStringValue("File Upload Failed")
    String APNX_1_4106_012_title();

    // Data Set Errors

    @Key("APNX-1-4107-000")
    @DefaultStringValue("An error occurred while processing the data set expression. Details: {0}")
    String APNX_1_4107_000();

    @Key("APNX-1-4107-001")
    @DefaultStringValue("The data set value cannot be null.")
    String APNX_1_4107_001();

    @Key("APNX-1-4107-002")
    @DefaultStringValue("The data set expression did not evaluate to a DataSubset. Check that you passed the paging parameter to your query rule e.g. getMyData(..., data!pagingInfo).")
    String APNX_1_4107_002();

    @Key("APNX-1-4107-003")
    @DefaultStringValue("The data set expression did not evaluate to a DataSubset. Use a query rule with the paging parameter to populate the grid e.g. getMyData(..., data!pagingInfo).")
    String APNX_1_4107_003();

    @Key("APNX-1-4107-004")
    @DefaultStringValue("The Data Set expression cannot be assigned to a DataSubset.")
    String APNX_1_4107_004();

    @Key("APNX-1-4107-005")
    @DefaultStringValue("The field \"{0}\" for the configured data set cannot be cast to the type \"{1}\". Refer to the product documentation for details.")
    String APNX_1_4107_005();

    @Key("APNX-1-4107-006")
    @DefaultStringValue("The data set is missing the field \"{0}\". Refer to the product documentation for details.")
    String APNX_1_4107_006();

    @Key("APNX-1-4107-007")
    @DefaultStringValue("\"{0}\" is not a valid value for the field \"{1}\" for the configured data set. Refer to the product documentation for details.")
    String APNX_1_4107_007();

    /**
     * Both placeholders are counts. {0} is the size of "data" and {1} is the size of
     * "identifiers". For example, 3 and 2 produce "data has 3 items and identifiers has 2 items".
     */
    @Key("APNX-1-4107-008")
    @DefaultStringValue("In the configured data set, the \"data\" field does not have the same number of elements as the \"identifiers\" field: \"data\" has {0} items and \"identifiers\" has {1} items.")
    String APNX_1_4107_008();

    // Document Properties Errors

    @Key("APNX-1-4120-000")
    @DefaultStringValue("An error occurred while retrieving the properties of the Document.")
    String APNX_1_4120_000();

    @Key("APNX-1-4120-001")
    @DefaultStringValue("You do not have sufficient privileges to view the properties of that Document.")
    String APNX_1_4120_001();

    @Key("APNX-1-4120-002")
    @DefaultStringValue("The Document you are trying to view or update does not exist or has been deleted.")
    String APNX_1_4120_002();

    @Key("APNX-1-4120-003")
    @DefaultStringValue("An error occurred while updating the properties of the Document.")
    String APNX_1_4120_003();

    @Key("APNX-1-4120-004")
    @DefaultStringValue("You do not have sufficient privileges to update the properties of that Document.")
    String APNX_1_4120_004();

    // Knowledge Center Properties Errors

    @Key("APNX-1-4121-000")
    @DefaultStringValue("An error occurred while retrieving the properties of the Knowledge Center.")
    String APNX_1_4121_000();

    @Key("APNX-1-4121-001")
    @DefaultStringValue("You do not have sufficient privileges to view the properties of that Knowledge Center.")
    String APNX_1_4121_001();

    @Key("APNX-1-4121-002")
    @DefaultStringValue("The Knowledge Center you are trying to view or update does not exist or has been deleted.")
    String APNX_1_4121_002();

    @Key("APNX-1-4121-003")
    @DefaultStringValue("An error occurred while updating the properties of the Knowledge Center.")
    String APNX_1_4121_003();

    @Key("APNX-1-4121-004")
    @DefaultStringValue("You do not have sufficient privileges to update the properties of that Knowledge Center.")
    String APNX_1_4121_004();

    // smart service errors
    @Key("APNX-1-4150-000") // increment constant
    @DefaultStringValue("Increment Constant activity execution failed for Constant with UUID of {0}.")
    String APNX_1_4150_000();

    /**
     * The trailing comment on the key names the smart service. Codes 4150 and 4151 each hold a
     * single message at suffix 000.
     */
    @Key("APNX-1-4151-000") // update constant
    @DefaultStringValue("Update Constant activity execution failed for Constant with UUID of {0}.")
    String APNX_1_4151_000();

    /**
     * This text is the same as 4153-000. The codes stay separate so the server can report them
     * apart while showing the same wording.
     */
    @Key("APNX-1-4152-000")
    @DefaultStringValue("An error occurred while creating the group.")
    String APNX_1_4152_000();

    @Key("APNX-1-4152-001")
    @DefaultStringValue("The parent group specified is invalid or does not exist.")
    String APNX_1_4152_001();

    @Key("APNX-1-4152-002")
    @DefaultStringValue("The group type specified is invalid or does not exist.")
    String APNX_1_4152_002();

    @Key("APNX-1-4152-003")
    @DefaultStringValue("A group with the same name already exists.")
    String APNX_1_4152_003();

    @Key("APNX-1-4152-004")
    @DefaultStringValue("The Membership Policy specified is invalid.")
    String APNX_1_4152_004();

    @Key("APNX-1-4152-005")
    @DefaultStringValue("The Security Type specified is invalid.")
    String APNX_1_4152_005();

    @Key("APNX-1-4152-006")
    @DefaultStringValue("The Privacy Policy specified is invalid.")
    String APNX_1_4152_006();

    @Key("APNX-1-4152-007")
    @DefaultStringValue("The group you are trying to update is invalid or does not exist.")
    String APNX_1_4152_007();

    @Key("APNX-1-4152-008")
    @DefaultStringValue("You do not have sufficient privileges to update this group.")
    String APNX_1_4152_008();

    @Key("APNX-1-4152-009")
    @DefaultStringValue("The group you are trying to access is invalid or does not exist.")
    String APNX_1_4152_009();

    @Key("APNX-1-4152-010")
    @DefaultStringValue("You do not have sufficient privileges to access this group.")
    String APNX_1_4152_010();

    /**
     * {0} is the group whose descendant was chosen as the parent. Accepting that parent would make
     * a cycle in the group tree.
     */
    @Key("APNX-1-4152-011")
    @DefaultStringValue("Selected parent group is a descendant of {0}. Cannot create circular ancestry.")
    String APNX_1_4152_011();

    @Key("APNX-1-4152-012")
    @DefaultStringValue("The group type you are trying to access is invalid or does not exist.")
    String APNX_1_4152_012();

    @Key("APNX-1-4152-013")
    @DefaultStringValue("The group type you are trying to update is invalid or does not exist.")
    String APNX_1_4152_013();

    @Key("APNX-1-4153-000")
    @DefaultStringValue("An error occurred while creating the group.")
    String APNX_1_4153_000();

    // Group Import/Export
    @Key("APNX-1-4154-000")
    @DefaultStringValue("The specified file does not contain a valid package and cannot be imported.")
    String APNX_1_4154_000();

    /**
     * {0} is the version the package was exported on and {1} is the current, older version.
     * Swapping them would reverse the meaning of the message.
     */
    @Key("APNX-1-4154-001")
    @DefaultStringValue("The selected package was exported on version {0} and it cannot be imported or inspected on the older version {1}.")
    String APNX_1_4154_001();

    /**
     * Both placeholders take whole attribute lists, new first and existing second.
     */
    @Key("APNX-1-4155-000")
    @DefaultStringValue("One or more of the attributes of the group being imported does not match the attributes of the existing group type. New attributes: {0}. Existing attributes: {1}.")
    String APNX_1_4155_000();

    @Key("APNX-1-4156-000")
    @DefaultStringValue("Empty context passed in for report {0}.")
    String APNX_1_4156_000();

    @Key("APNX-1-4156-001")
    @DefaultStringValue("The report column specified for the additional filter is not available.")
    String APNX_1_4156_001();

    /**
     * Unlike most messages here, this text states both accepted input kinds, text or Integer,
     * without placeholders.
     */
    @Key("APNX-1-4157-000")
    @DefaultStringValue("Unable to cast first parameter. First parameter should be text (URL or XML snippet) or Integer (a documentId in Content).")
    String APNX_1_4157_000();

    @Key("APNX-1-4157-001")
    @DefaultStringValue("Invalid document.")
    String APNX_1_4157_001();

    @Key("APNX-1-4157-002")
    @DefaultStringValue("An error occurred while trying to parse the XML stream.")
    String APNX_1_4157_002();

    @Key("APNX-1-4157-003")
    @DefaultStringValue("An error occurred while trying to evaluate the XPath expression ({0}).")
    String APNX_1_4157_003();

    @Key("APNX-1-4157-004")
    @DefaultStringValue("URL protocol {0} is not supported for XPath functions.")
    String APNX_1_4157_004();

    @Key("APNX-1-4158-000")
    @DefaultStringValue("The requested property \"{0}\" is not available.")
    String APNX_1_4158_000();

    @Key("APNX-1-4158-001")
    @DefaultStringValue("Unexpected number of parameters.")
    String APNX_1_4158_001();

    @Key("APNX-1-4158-002")
    @DefaultStringValue("The requested function \"{0}\" is not available.")
    String APNX_1_4158_002();

    @Key("APNX-1-4158-003")
    @DefaultStringValue("The passed parameter(s) are of the wrong type. Received the type {0}.")
    String APNX_1_4158_003();

    @Key("APNX-1-4158-004")
    @DefaultStringValue("An unexpected error occurred while evaluating the function.")
    String APNX_1_4158_004();

    @Key("APNX-1-4158-005")
    @DefaultStringValue("The function ({0}) return type could not be inferred.")
    String APNX_1_4158_005();

    @Key("APNX-1-4158-006")
    @DefaultStringValue("Unable to find a required instance of {0}.")
    String APNX_1_4158_006();

    @Key("APNX-1-4158-007")
    @DefaultStringValue("Syntax error. Details: {0}.")
    String APNX_1_4158_007();

    /**
     * This is the heading paired with 4158-007. The detail text adds its own trailing period after
     * {0}, so a detail that already ends in a period shows two periods.
     */
    @Key("APNX-1-4158-007.title")
    @DefaultStringValue("Syntax Error")
    String APNX_1_4158_007_title();

    @Key("APNX-1-4158-008")
    @DefaultStringValue("Invalid variable(s) found: {0}.")
    String APNX_1_4158_008();
}
