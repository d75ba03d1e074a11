package com.torneno.gwt.modules.client;

import com.google.gwt.i18n.client.ConstantsWithLookup;

/**
 * Each method is a GWT constant; ConstantsWithLookup also permits lookup by method name at
 * runtime, so renaming a method breaks any caller that looks it up by its string name even though
 * compiled references still resolve.
 */
public interface ErrorCodeConstants extends ConstantsWithLookup {

    @DefaultStringValue("Custom cell positions can't refer to cells below the starting cell. Otherwise, they would be overwritten by data being exported.")
    @Key("APNX-1-4505-037")
    String APNX_1_4505_037();

    /**
     * The {0} placeholder is not substituted by Constants, which returns the raw string; callers
     * must format it themselves, so the placeholder index order is part of the contract with those
     * callers.
     */
    @DefaultStringValue("Unable to export. Maximum number of columns exceeded: {0}")
    @Key("APNX-1-4505-038")
    String APNX_1_4505_038();

    @DefaultStringValue("Unable to complete document update. Document to Update is locked by another process.")
    @Key("APNX-1-4505-039")
    String APNX_1_4505_039();

    /**
     * The -039, -040 and -041 messages form a progression by how much is known about the lock: no
     * holder, holder only, then document and holder, in that argument order.
     */
    @DefaultStringValue("Unable to complete document update. Document to Update is locked by {0}.")
    @Key("APNX-1-4505-040")
    String APNX_1_4505_040();

    /**
     * Argument order is document first, then lock holder; swapping them in a caller yields a
     * misleading message with no error.
     */
    @DefaultStringValue("Unable to complete document update. Document to Update: {0}, is locked by {1}.")
    @Key("APNX-1-4505-041")
    String APNX_1_4505_041();

    @DefaultStringValue("Unable to convert row data to {0} data type: {1}")
    @Key("APNX-1-4505-042")
    String APNX_1_4505_042();

    @DefaultStringValue("Error in Record List. The number of identifiers must match the number of items. Count of identifiers: {0}, count of items: {1}")
    @Key("APNX-1-4505-043")
    String APNX_1_4505_043();

    @DefaultStringValue("Error in Record List. The \"totalCount\" returned by the expression cannot be less than 0. Received: {0}")
    @Key("APNX-1-4505-044")
    String APNX_1_4505_044();

    /**
     * {1} is a size in megabytes, so callers must pass the already converted number, not a byte
     * count.
     */
    @DefaultStringValue("The export operation for {0} has been aborted due to having a row of data larger than {1} MB. Try exporting fewer columns.")
    @Key("APNX-1-4505-045")
    String APNX_1_4505_045();

    /**
     * The text commits to a 100 times expansion ratio; if the check that raises this code uses a
     * different ratio, this wording becomes false.
     */
    @DefaultStringValue("Unable to update file {0}. The file size of the 'Document to Update' is at least 100 times larger when uncompressed, which constitutes a security risk.")
    @Key("APNX-1-4505-046")
    String APNX_1_4505_046();

    @DefaultStringValue("Unable to update file {0}. The file size of the uncompressed 'Document to Update' is too large.")
    @Key("APNX-1-4505-047")
    String APNX_1_4505_047();

    @DefaultStringValue("An error occurred during evaluation of the record source expression - {0} Please contact a system administrator for additional details.")
    @Key("APNX-1-4505-048")
    String APNX_1_4505_048();

    @DefaultStringValue("Failed to load the process report with id: {0}.")
    @Key("APNX-1-4505-049")
    String APNX_1_4505_049();

    @DefaultStringValue("Failed to load the process report with id: {0}. Either the report document has been deleted or you do not have permission to perform this action.")
    @Key("APNX-1-4505-050")
    String APNX_1_4505_050();

    /**
     * Both arguments are milliseconds: the elapsed time first, then the configured limit.
     */
    @DefaultStringValue("The record list generation was cancelled by the system after {0} ms. The time limit for generating a process-backed record list is {1} ms. Please contact your administrator.")
    @Key("APNX-1-4505-051")
    String APNX_1_4505_051();

    /**
     * The page size of 1,000 is stated to users here; it must match the page size actually used by
     * the export fetch.
     */
    @DefaultStringValue("Service-backed record unable to fetch data. Make sure your source expression returns data when using a page size of 1,000 if you want to enable 'Export to Excel' for this record list.")
    @Key("APNX-1-4505-052")
    String APNX_1_4505_052();

    @DefaultStringValue("An error occurred when attempting to perform query for process report {0}. Please contact your system administrator for additional details.")
    @Key("APNX-1-4505-053")
    String APNX_1_4505_053();

    @DefaultStringValue("An error occurred while attempting to setup the export for {0}. Please contact your system administrator for additional details.")
    @Key("APNX-1-4505-054")
    String APNX_1_4505_054();

    @DefaultStringValue("An error occurred with the given 'Document to Update' {0}. Please contact your system administrator for additional details.")
    @Key("APNX-1-4505-055")
    String APNX_1_4505_055();

    @DefaultStringValue("An error occurred when attempting to write the document {0}. Please contact your system administrator for additional details.")
    @Key("APNX-1-4505-056")
    String APNX_1_4505_056();

    @DefaultStringValue("Error occurred during export. Please contact a system administrator for additional details.")
    @Key("APNX-1-4505-057")
    String APNX_1_4505_057();

    @DefaultStringValue("An error occurred while retrieving the data for: {0}. Please contact a system administrator for additional details.")
    @Key("APNX-1-4505-058")
    String APNX_1_4505_058();

    @DefaultStringValue("Report is required")
    @Key("APNX-1-4505-059")
    String APNX_1_4505_059();

    @DefaultStringValue("Invalid character found on line \"{0}\" while exporting process report to CSV. Please contact your system administrator for additional details.")
    @Key("APNX-1-4505-060")
    String APNX_1_4505_060();

    @DefaultStringValue("An error occurred while generating excel document headers. Please contact your system administrator for additional details.")
    @Key("APNX-1-4505-061")
    String APNX_1_4505_061();

    @DefaultStringValue("Newly synced data found. Please retry export.")
    @Key("APNX-1-4505-062")
    String APNX_1_4505_062();

    @DefaultStringValue("Failed to connect to data server. The ability to store and retrieve application patches will not be available until the connection is reestablished. Check the status of the data server.")
    @Key("APNX-1-4506-001")
    String APNX_1_4506_001();

    @DefaultStringValue("The process with the given ID does not exist. It may have been deleted.")
    @Key("APNX-1-4507-001")
    String APNX_1_4507_001();

    @DefaultStringValue("The line you are attempting to debug [{0}] was not evaluated because the following error occurred elsewhere in the expression: {1}")
    @Key("APNX-1-4508-000")
    String APNX_1_4508_000();

    @DefaultStringValue("The line you are attempting to debug [{0}] was not evaluated. This may be because the line is located within a function that does not evaluate all its parameters (such as if(), choose(), and(), etc) or because the line does not contain an expression object that returns a result.")
    @Key("APNX-1-4508-001")
    String APNX_1_4508_001();

    /**
     * Memory Circuit Breaker
     */
    @DefaultStringValue("The Memory Circuit Breaker prevented this evaluation from completing due to insufficient resources. Please contact your system administrator. ({0})")
    @Key("APNX-1-4510-000")
    String APNX_1_4510_000();

    /**
     * Doubled single quotes are the MessageFormat escape for a literal quote; a single quote would
     * start a quoted span and hide the following text, including any placeholder, if the string is
     * formatted.
     */
    @DefaultStringValue("''groupType'' is a required parameter for a!groupsByType")
    @Key("APNX-1-4511-001")
    String APNX_1_4511_001();

    @DefaultStringValue("''groupType'' cannot be null")
    @Key("APNX-1-4511-002")
    String APNX_1_4511_002();

    @DefaultStringValue("Cannot cast {0} to group type")
    @Key("APNX-1-4511-003")
    String APNX_1_4511_003();

    @DefaultStringValue("The group type {0} does not exist")
    @Key("APNX-1-4511-004")
    String APNX_1_4511_004();

    /**
     * The message states that start indices are 1-based, so a start index of 0 is reported with
     * this code.
     */
    @DefaultStringValue("An invalid start index of {0} was passed in. Start indices must be greater or equal to 1.")
    @Key("APNX-1-4511-005")
    String APNX_1_4511_005();

    /**
     * The -006 and -007 messages bound batchSize to the inclusive range 0 to 10,000; 0 itself is
     * accepted by this wording.
     */
    @DefaultStringValue("''batchSize'' must not be less than 0, but was {0}.")
    @Key("APNX-1-4511-006")
    String APNX_1_4511_006();

    /**
     * The 10,000 upper bound appears only as literal text here; changing the limit elsewhere
     * requires editing this string and every translation.
     */
    @DefaultStringValue("''batchSize'' must not be greater than 10,000, but was {0}.")
    @Key("APNX-1-4511-007")
    String APNX_1_4511_007();

    @DefaultStringValue("Could not cast from {0} to PagingInfo.")
    @Key("APNX-1-4511-008")
    String APNX_1_4511_008();

    @DefaultStringValue("Too many values for parameter; expected 1 groupType, but found {0}.")
    @Key("APNX-1-4511-009")
    String APNX_1_4511_009();

    @DefaultStringValue("''groupName'' is a required parameter for a!groupsByName")
    @Key("APNX-1-4511-010")
    String APNX_1_4511_010();

    @DefaultStringValue("''groupName'' must be of type text, but was {0}")
    @Key("APNX-1-4511-011")
    String APNX_1_4511_011();

    @DefaultStringValue("''groupName'' cannot be null")
    @Key("APNX-1-4511-012")
    String APNX_1_4511_012();

    @DefaultStringValue("Too many values for parameter; expected 1 groupName, but found {0}.")
    @Key("APNX-1-4511-013")
    String APNX_1_4511_013();

    @DefaultStringValue("''group'' is a required parameter for a!groupMembers.")
    @Key("APNX-1-4511-014")
    String APNX_1_4511_014();

    @DefaultStringValue("''group'' cannot be null.")
    @Key("APNX-1-4511-015")
    String APNX_1_4511_015();

    @DefaultStringValue("Expression evaluation error at function ''a!groupMembers'': [InvalidGroupException].")
    @Key("APNX-1-4511-016")
    String APNX_1_4511_016();

    @DefaultStringValue("Expression evaluation error at function ''a!groupMembers'': Insufficient permission")
    @Key("APNX-1-4511-017")
    String APNX_1_4511_017();

    @DefaultStringValue("The field {0} does not exist.")
    @Key("APNX-1-4511-018")
    String APNX_1_4511_018();

    @DefaultStringValue("Too many values for parameter; expected 1 group, but found {0}.")
    @Key("APNX-1-4511-019")
    String APNX_1_4511_019();

    @DefaultStringValue("Cannot cast {0} to group.")
    @Key("APNX-1-4511-020")
    String APNX_1_4511_020();

    @DefaultStringValue("Cannot cast {0} to boolean.")
    @Key("APNX-1-4511-021")
    String APNX_1_4511_021();

    @DefaultStringValue("Cannot cast {0} to text.")
    @Key("APNX-1-4511-022")
    String APNX_1_4511_022();

    /**
     * The allowed values are listed literally in capitals; the text also allows null, so only a
     * non-null value outside ALL, GROUP and USER should yield this code.
     */
    @DefaultStringValue("Expression evaluation error at function a!groupMembers: memberType has an invalid value. ''memberType'' must be null or one of the following values: ''ALL'', ''GROUP'', or ''USER''.")
    @Key("APNX-1-4511-023")
    String APNX_1_4511_023();

    @DefaultStringValue("Too many values for parameter ''username''; expected 1 user, but found {0}.")
    @Key("APNX-1-4511-024")
    String APNX_1_4511_024();

    @DefaultStringValue("Cannot cast from {0} to User.")
    @Key("APNX-1-4511-025")
    String APNX_1_4511_025();

    @DefaultStringValue("Cannot cast from {0} to List of Group.")
    @Key("APNX-1-4511-026")
    String APNX_1_4511_026();

    @DefaultStringValue("The data retrieval was canceled by the system due to a timeout.  Please refresh the page and contact your system administrator if problems persist.")
    @Key("APNX-1-4512-000")
    String APNX_1_4512_000();

    @DefaultStringValue("Only system administrators can perform a username change.")
    @Key("APNX-1-4513-000")
    String APNX_1_4513_000();

    @DefaultStringValue("Null array input passed to username change service.")
    @Key("APNX-1-4513-001")
    String APNX_1_4513_001();

    @DefaultStringValue("Length of input arrays passed to username change service do not match.")
    @Key("APNX-1-4513-002")
    String APNX_1_4513_002();

    @DefaultStringValue("Duplicate usernames are present in the new usernames input array.")
    @Key("APNX-1-4513-003")
    String APNX_1_4513_003();

    @DefaultStringValue("Duplicate usernames are present in the user UUIDs input array.")
    @Key("APNX-1-4513-004")
    String APNX_1_4513_004();

    @DefaultStringValue("New username is invalid: [{0}].")
    @Key("APNX-1-4513-005")
    String APNX_1_4513_005();

    @DefaultStringValue("Username specified for user which does not exist: [{0}].")
    @Key("APNX-1-4513-006")
    String APNX_1_4513_006();

    @DefaultStringValue("The username could not be changed because {0} is already taken.")
    @Key("APNX-1-4513-007")
    String APNX_1_4513_007();

    @DefaultStringValue("Invalid user UUID (null or empty)")
    @Key("APNX-1-4513-008")
    String APNX_1_4513_008();

    @DefaultStringValue("Invalid old username(s): [{0}].")
    @Key("APNX-1-4513-009")
    String APNX_1_4513_009();

    /**
     * Paired with -009: this variant is for when the count of bad usernames exceeds the shown
     * limit {0}, so the list is not printed in full.
     */
    @DefaultStringValue("Invalid old username(s): more than [{0}] invalid usernames.")
    @Key("APNX-1-4513-010")
    String APNX_1_4513_010();

    @DefaultStringValue("Cannot rename system username: [{0}].")
    @Key("APNX-1-4513-011")
    String APNX_1_4513_011();

    @DefaultStringValue("Users cannot rename themselves.")
    @Key("APNX-1-4513-012")
    String APNX_1_4513_012();

    @DefaultStringValue("Invalid request for process model memory metrics")
    @Key("APNX-1-4514-000")
    String APNX_1_4514_000();

    @DefaultStringValue("Invalid response received from process model metrics request")
    @Key("APNX-1-4514-001")
    String APNX_1_4514_001();

    @DefaultStringValue("Unknown error received from process model metrics request")
    @Key("APNX-1-4514-002")
    String APNX_1_4514_002();

    @DefaultStringValue("Unable to deserialize response received from process model metrics request")
    @Key("APNX-1-4514-003")
    String APNX_1_4514_003();

    @DefaultStringValue("Unable to find error code in response received from process model metrics request")
    @Key("APNX-1-4514-004")
    String APNX_1_4514_004();

    @DefaultStringValue("Process memory calculations are disabled")
    @Key("APNX-1-4514-005")
    String APNX_1_4514_005();

    @DefaultStringValue("Unknown error received from rule performance trends request")
    @Key("APNX-1-4516-000")
    String APNX_1_4516_000();

    @DefaultStringValue("Unable to deserialize response received from rule performance trends request")
    @Key("APNX-1-4516-001")
    String APNX_1_4516_001();

    @DefaultStringValue("Unable to find error code in response received from rule performance trends request")
    @Key("APNX-1-4516-002")
    String APNX_1_4516_002();

    @DefaultStringValue("Unable to convert rule performance trends response into a value")
    @Key("APNX-1-4516-003")
    String APNX_1_4516_003();

    @DefaultStringValue("Invalid response received from rule performance trends request")
    @Key("APNX-1-4516-004")
    String APNX_1_4516_004();

    @DefaultStringValue("The performance view metrics do not exist, have been deleted, or you do not have sufficient privileges to access its data")
    @Key("APNX-1-4517-000")
    String APNX_1_4517_000();

    @DefaultStringValue("The UI for the performance view cannot be generated. Please contact a system administrator for additional details.")
    @Key("APNX-1-4517-001")
    String APNX_1_4517_001();

    @DefaultStringValue("Unable to read Process Report with given UUID.")
    @Key("APNX-1-4518-000")
    String APNX_1_4518_000();

    @DefaultStringValue("Unknown error received from record response time endpoints request")
    @Key("APNX-1-4519-000")
    String APNX_1_4519_000();

    @DefaultStringValue("Unable to deserialize response received from record response time endpoints request")
    @Key("APNX-1-4519-001")
    String APNX_1_4519_001();

    @DefaultStringValue("Unable to find error code in response received from record response time endpoints request")
    @Key("APNX-1-4519-002")
    String APNX_1_4519_002();

    @DefaultStringValue("Record response times is disabled")
    @Key("APNX-1-4519-003")
    String APNX_1_4519_003();

    @DefaultStringValue("An error occurred while retrieving record response time endpoints")
    @Key("APNX-1-4519-004")
    String APNX_1_4519_004();

    @DefaultStringValue("Invalid response received from user response time endpoints request")
    @Key("APNX-1-4519-005")
    String APNX_1_4519_005();

    /**
     * Within 4519 the suffix groups requests: 000 to 005 for endpoints, 010 to 014 for response
     * times calls, 020 to 024 for the performance view and 030 to 034 for collection disabled; new
     * codes should follow the matching block.
     */
    @DefaultStringValue("Unable to understand call received for record response times request")
    @Key("APNX-1-4519-010")
    String APNX_1_4519_010();

    @DefaultStringValue("Unable to deserialize call received for record response times request")
    @Key("APNX-1-4519-011")
    String APNX_1_4519_011();

    @DefaultStringValue("Unable to find error code in call received for record response times request")
    @Key("APNX-1-4519-012")
    String APNX_1_4519_012();

    @DefaultStringValue("Unknown error in call received for record response times request")
    @Key("APNX-1-4519-013")
    String APNX_1_4519_013();

    @DefaultStringValue("Unexpected error received for record response times request")
    @Key("APNX-1-4519-014")
    String APNX_1_4519_014();

    @DefaultStringValue("Unknown error received from record response time performance view request")
    @Key("APNX-1-4519-020")
    String APNX_1_4519_020();

    @DefaultStringValue("Unable to deserialize call received for record response time performance view request")
    @Key("APNX-1-4519-021")
    String APNX_1_4519_021();

    @DefaultStringValue("Unable to find error code in call received for record response time performance view request")
    @Key("APNX-1-4519-022")
    String APNX_1_4519_022();

    @DefaultStringValue("An error occurred while retrieving record response time performance view")
    @Key("APNX-1-4519-023")
    String APNX_1_4519_023();

    @DefaultStringValue("Invalid response received from record response time performance view request")
    @Key("APNX-1-4519-024")
    String APNX_1_4519_024();

    @DefaultStringValue("Unable to understand call received for record response time collection disabled request")
    @Key("APNX-1-4519-030")
    String APNX_1_4519_030();

    @DefaultStringValue("Unable to deserialize call received for record response time collection disabled request")
    @Key("APNX-1-4519-031")
    String APNX_1_4519_031();

    @DefaultStringValue("Unable to find error code in call received for record response time collection disabled request")
    @Key("APNX-1-4519-032")
    String APNX_1_4519_032();

    @DefaultStringValue("Unknown error in call received for record response time collection disabled request")
    @Key("APNX-1-4519-033")
    String APNX_1_4519_033();

    @DefaultStringValue("Unexpected error received for record response time collection disabled request")
    @Key("APNX-1-4519-034")
    String APNX_1_4519_034();

    @DefaultStringValue("Only system administrators can start Health Check data collection.")
    @Key("APNX-1-4520-000")
    String APNX_1_4520_000();

    @DefaultStringValue("Health Check detected that this is a distributed environment without shared logs. Configure shared logs in order to continue running Health Check from this page.")
    @Key("APNX-1-4520-001")
    String APNX_1_4520_001();

    @DefaultStringValue("A deprecated Acme Health Check plug-in has been detected on this environment. Remove this plug-in in order to continue running Health Check from this page.")
    @Key("APNX-1-4520-002")
    String APNX_1_4520_002();

    @DefaultStringValue("Unable to run Health Check. Health Check must be set up and configured in the Admin Console before you can start a run")
    @Key("APNX-1-4520-003")
    String APNX_1_4520_003();

    /**
     * Escaped double quotes are Java string escapes and appear literally in the message; the
     * accepted literals are exactly "true" and "false".
     */
    @DefaultStringValue("The value provided for {0} is not a valid boolean. Boolean must be specified as \"true\" or \"false\".")
    @Key("APNX-1-4520-100")
    String APNX_1_4520_100();

    /**
     * The example time format in this text must match what the parser accepts, since users are
     * told to type it this way.
     */
    @DefaultStringValue("The values provided for {0} are not a valid datetime. The date (year, month and day) must be a valid calendar date, and time must be specified as hh:mm AM/PM, such as 11:00 PM")
    @Key("APNX-1-4520-101")
    String APNX_1_4520_101();
}
