package com.torneno.gwt.modules.client;

import com.google.gwt.i18n.client.ConstantsWithLookup;

/**
 * Localized error message lookups, each keyed by its APNX error code.
 */
public interface ErrorCodeConstants extends ConstantsWithLookup {

  @DefaultStringValue("Invalid parameter value: {0} cannot be less than zero.")
  @Key("APNX-1-4158-009")
  String APNX_1_4158_009();

  /**
   * The {0} slot takes the parameter name, the same argument order as the message for code
   * APNX-1-4158-009.
   */
  @DefaultStringValue("Invalid parameter value: {0} must be a non-null integer.")
  @Key("APNX-1-4158-010")
  String APNX_1_4158_010();

  @DefaultStringValue("The folder [identifier={0}] does not exist, has been deleted, or you do not have sufficient privileges to access its data.")
  @Key("APNX-1-4158-011")
  String APNX_1_4158_011();

  @DefaultStringValue("The password for {0} was reset but an error occurred while sending the email with the temporary password. Please check the logs for more information and reset the password again.")
  @Key("APNX-1-4159-000")
  String APNX_1_4159_000();

  @DefaultStringValue("The password for {0} was reset but the email with the temporary password could not be sent to the user because the email address is not valid. Please correct the email address and reset the password.")
  @Key("APNX-1-4159-001")
  String APNX_1_4159_001();

  @DefaultStringValue("The user account for {0} could not be created.")
  @Key("APNX-1-4160-000")
  String APNX_1_4160_000();

  @DefaultStringValue("The user account for {0} was successfully created but the email with the temporary password could not be sent to the user.")
  @Key("APNX-1-4160-001")
  String APNX_1_4160_001();

  @DefaultStringValue("The user account for {0} was successfully created but the email with the temporary password could not be sent to the user because the email address is not valid. Please correct the email address and reset the password.")
  @Key("APNX-1-4160-002")
  String APNX_1_4160_002();

  /**
   * Placeholder numbers follow argument position, not reading order. Here {1} is the acting user
   * and comes first in the sentence, while {0} is the target user. Keep that order when rewording
   * or translating.
   */
  @DefaultStringValue("{1} does not have privileges to change the password for {0}.")
  @Key("APNX-1-4161-000")
  String APNX_1_4161_000();

  @DefaultStringValue("The user {0} is not valid or does not exist.")
  @Key("APNX-1-4161-001")
  String APNX_1_4161_001();

  @DefaultStringValue("The password provided does not meet the minimum password complexity requirement.")
  @Key("APNX-1-4161-002")
  String APNX_1_4161_002();

  @DefaultStringValue("The user account for {0} was not created.")
  @Key("APNX-1-4162-000")
  String APNX_1_4162_000();

  @DefaultStringValue("The username {0} is not available.")
  @Key("APNX-1-4162-001")
  String APNX_1_4162_001();

  @DefaultStringValue("{0} does not have sufficient privileges to create a user account.")
  @Key("APNX-1-4162-002")
  String APNX_1_4162_002();

  /**
   * The listed characters are part of the user-facing text only; nothing in this interface
   * enforces them.
   */
  @DefaultStringValue("The username {0} is not valid. A username may only contain letters, numbers, and the following special characters @ . _ -")
  @Key("APNX-1-4162-003")
  String APNX_1_4162_003();

  /**
   * The text is identical to APNX-1-4160-001, but the key differs, so each can be translated on
   * its own. Do not merge them, because lookups by either name must keep resolving.
   */
  @DefaultStringValue("The user account for {0} was successfully created but the email with the temporary password could not be sent to the user.")
  @Key("APNX-1-4162-004")
  String APNX_1_4162_004();

  /**
   * The text duplicates APNX-1-4160-002 under a separate key, for the same reason as the entry
   * above.
   */
  @DefaultStringValue("The user account for {0} was successfully created but the email with the temporary password could not be sent to the user because the email address is not valid. Please correct the email address and reset the password.")
  @Key("APNX-1-4162-005")
  String APNX_1_4162_005();

  @DefaultStringValue("The user account for {0} was not created because the password provided does not meet the minimum password complexity requirement.")
  @Key("APNX-1-4162-006")
  String APNX_1_4162_006();

  /**
   * The 100 is fixed in the text and takes no placeholder, so a changed limit means editing this
   * string and every translation.
   */
  @DefaultStringValue("Title must not exceed 100 characters.")
  @Key("APNX-1-4162-007")
  String APNX_1_4162_007();

  @DefaultStringValue("The user Administrator cannot be deactivated.")
  @Key("APNX-1-4163-000")
  String APNX_1_4163_000();

  @DefaultStringValue("A rule named [{0}] already exists")
  @Key("APNX-1-4164-001")
  String APNX_1_4164_001();

  @DefaultStringValue("The user does not have sufficient privileges to the entity definition used by the query rule [{0}]. The user must have at least viewer privileges to the data store containing the entity.")
  @Key("APNX-1-4164-006")
  String APNX_1_4164_006();

  @DefaultStringValue("Condition comparison value is invalid (type: [{0}], value: [{1}])")
  @Key("APNX-1-4164-011")
  String APNX_1_4164_011();

  /**
   * This template reads slots {0} and {2} only. A caller that fills it with a single shared
   * argument array must still put the expression in the third position.
   */
  @DefaultStringValue("Query rule generated a bad expression (rule: [{0}], expression: [{2}])")
  @Key("APNX-1-4164-015")
  String APNX_1_4164_015();

  @DefaultStringValue("Privilege error saving query rule (rule: [{0}])")
  @Key("APNX-1-4164-016")
  String APNX_1_4164_016();

  /**
   * The counts are passed in as text for {1} and {2}. No number formatting is applied, because
   * Constants return the string unchanged.
   */
  @DefaultStringValue("Invalid parameter count (rule: [{0}], expected count: [{1}], actual count: [{2}])")
  @Key("APNX-1-4164-017")
  String APNX_1_4164_017();

  @DefaultStringValue("Invalid parameter type (rule: [{0}], param: [{1}], expected type [{2}], actual type [{3}])")
  @Key("APNX-1-4164-018")
  String APNX_1_4164_018();

  @DefaultStringValue("Failed to look up rule ID (rule uuid: [{0}])")
  @Key("APNX-1-4164-019")
  String APNX_1_4164_019();

  @DefaultStringValue("Failed to load rule (rule id: [{0}])")
  @Key("APNX-1-4164-020")
  String APNX_1_4164_020();

  @DefaultStringValue("Failed to look up entity (rule: [{0}])")
  @Key("APNX-1-4164-021")
  String APNX_1_4164_021();

  @DefaultStringValue("Failed to access data store [{1}] while executing query [{0}]. Verify the data store and data source configurations.")
  @Key("APNX-1-4164-022")
  String APNX_1_4164_022();

  @DefaultStringValue("Error constructing Criterion for filter (type: [{0}], filter: [{1}])")
  @Key("APNX-1-4164-023")
  String APNX_1_4164_023();

  /**
   * {2} is shown with a literal "bytes" suffix, so the caller must pass a byte count and not a
   * scaled size.
   */
  @DefaultStringValue("Memory threshold reached during output conversion (rule: [{0}], type: [{1}], threshold: [{2} bytes], objects successfully converted: [{3}])")
  @Key("APNX-1-4164-024")
  String APNX_1_4164_024();

  @DefaultStringValue("Error converting query output (rule: [{0}], type: [{1}], objects successfully converted: [{2}])")
  @Key("APNX-1-4164-025")
  String APNX_1_4164_025();

  @DefaultStringValue("JDBC connection error trying to execute query (type: [{0}], query: [{1}])")
  @Key("APNX-1-4164-026")
  String APNX_1_4164_026();

  @DefaultStringValue("Unexpected error saving query rule (rule: [{0}])")
  @Key("APNX-1-4164-027")
  String APNX_1_4164_027();

  @DefaultStringValue("Unexpected error executing query (type: [{0}], query: [{1}], order by: [{2}], filters:[{3}])")
  @Key("APNX-1-4164-028")
  String APNX_1_4164_028();

  @DefaultStringValue("Could not retrieve role map for query rule [{0}]")
  @Key("APNX-1-4164-031")
  String APNX_1_4164_031();

  @DefaultStringValue("Could not update role map for query rule [{0}]")
  @Key("APNX-1-4164-032")
  String APNX_1_4164_032();

  @DefaultStringValue("Rule names cannot be changed (existing rule name: [{0}])")
  @Key("APNX-1-4164-033")
  String APNX_1_4164_033();

  @DefaultStringValue("The query rule [id={0}] does not exist or has been deleted, or the query rule refers to a folder that does not exist")
  @Key("APNX-1-4164-034")
  String APNX_1_4164_034();

  @DefaultStringValue("No value received for input [{1}] in query rule [{0}]")
  @Key("APNX-1-4164-035")
  String APNX_1_4164_035();

  /**
   * {2} carries an underlying error message verbatim. Any braces inside it are not reinterpreted
   * here, since substitution happens outside this interface.
   */
  @DefaultStringValue("One or more query output elements contained data which could not be converted to XML (rule: [{0}], type: [{1}], original message: [{2}])")
  @Key("APNX-1-4164-036")
  String APNX_1_4164_036();

  @DefaultStringValue("Rule [{0}] cannot be sorted by field [{1}] because it is a complex type [{2}]. Sort by fields of primitive types only.")
  @Key("APNX-1-4164-037")
  String APNX_1_4164_037();

  @DefaultStringValue("Rule [{0}]: The data type [{1}] does not have a field with the name [{2}].")
  @Key("APNX-1-4164-038")
  String APNX_1_4164_038();

  @DefaultStringValue("Null value not allowed in multiple input [{1}] in query rule [{0}]")
  @Key("APNX-1-4164-039")
  String APNX_1_4164_039();

  /**
   * The escaped quotes keep "class" and "package" quoted in the output, because a Java string
   * literal needs \" for each quote.
   */
  @DefaultStringValue("Either one or more \"class\" elements or one or more \"package\" elements must be defined for the module, but not both.")
  @Key("APNX-1-4165-001")
  String APNX_1_4165_001();

  @DefaultStringValue("Of the specified classes {0}, the following cannot be found: {1}")
  @Key("APNX-1-4165-002")
  String APNX_1_4165_002();

  /**
   * The file names are written differently in this entry than in APNX-1-4165-004. They are
   * user-facing text only, so any rewording should change all translations together.
   */
  @DefaultStringValue("The data type [uuid={0}] in plug-in [key={1}, module={2}] was not imported because it or another data type in the plug-in module was already present on the system with a different structure, but the version of the plug-in that provided the existing data type could not be determined. If you intend to change the structure of this data type you must first delete the data type from the system and deploy this plug-in again. If the problem persists, check that all data type precedents of the data type are declared in the same plug-in module or are listed before this data type in the talsatra-plug.xml. If you did not intend to change the structure of this data type, this message can be safely ignored as it is a false positive in the structure comparison mechanism. Please submit the plug-in and accompanying log messages to Corvex Support for further analysis.")
  @Key("APNX-1-4165-003")
  String APNX_1_4165_003();

  @DefaultStringValue("The data type [uuid={0}] in plug-in [key={1}, module={2}] was not imported because it or another data type in the plug-in module was already present on the system with a different structure, and the version number of this plug-in is not greater than the deployed plug-in that last updated this data type. You must increment the plug-in version number in the talsatra-plugin.xml file and deploy this plug-in again. If the problem persists after incrementing the version number, check that all data type precedents of the data type are declared in the same plug-in module or are listed before this data type in the talsatra-plug.xml.")
  @Key("APNX-1-4165-004")
  String APNX_1_4165_004();

  @DefaultStringValue("Could not generate XSDs for the classes {0}. Cause: {1}")
  @Key("APNX-1-4166-001")
  String APNX_1_4166_001();

  @DefaultStringValue("Could not generate XSDs for the packages {0}. Cause: {1}")
  @Key("APNX-1-4166-002")
  String APNX_1_4166_002();

  @DefaultStringValue("Could not create types for {0}. Cause: {1}")
  @Key("APNX-1-4166-003")
  String APNX_1_4166_003();

  @DefaultStringValue("On plugin class {0}, the following JPA annotations are not supported: {1}.")
  @Key("APNX-1-4166-004")
  String APNX_1_4166_004();

  @DefaultStringValue("The data stores [ids={0}] do not exist or have been deleted.")
  @Key("APNX-1-4167-000")
  String APNX_1_4167_000();

  @DefaultStringValue("The data store [id={0}] does not exist or has been deleted.")
  @Key("APNX-1-4167-001")
  String APNX_1_4167_001();

  @DefaultStringValue("The data store you are trying to access is invalid or does not exist.")
  @Key("APNX-1-4167-002")
  String APNX_1_4167_002();

  /**
   * {1} is the store name and {0} its id, the reverse of reading order. Both must be supplied for
   * the sentence to be complete.
   */
  @DefaultStringValue("The data store \"{1}\" [id={0}] does not have a published version.")
  @Key("APNX-1-4168-000")
  String APNX_1_4168_000();

  @DefaultStringValue("The entity [id={0}] does not exist or has been deleted.")
  @Key("APNX-1-4169-000")
  String APNX_1_4169_000();

  /**
   * This entry takes three slots: {0} is the entity id, {1} the store id and {2} the store name.
   */
  @DefaultStringValue("The entity [id={0}] does not exist in the latest published version of the data store \"{2}\" [id={1}].")
  @Key("APNX-1-4169-001")
  String APNX_1_4169_001();

  @DefaultStringValue("An error occurred while trying to validate the data source schema: {0}")
  @Key("APNX-1-4170-000")
  String APNX_1_4170_000();

  @DefaultStringValue("An error occurred while trying to generate the DDL. {0}")
  @Key("APNX-1-4171-000")
  String APNX_1_4171_000();

  @DefaultStringValue("The following types cannot be used, because they do not have a definition in the Corvex data source: {0}")
  @Key("APNX-1-4172-000")
  String APNX_1_4172_000();

  @DefaultStringValue("The license provided is invalid.")
  @Key("APNX-1-4173-000")
  String APNX_1_4173_000();

  @DefaultStringValue("The license provided has already been applied. A license can only be applied once.")
  @Key("APNX-1-4173-001")
  String APNX_1_4173_001();

  @DefaultStringValue("You do not have sufficient privileges to apply a new license.")
  @Key("APNX-1-4173-002")
  String APNX_1_4173_002();

  @DefaultStringValue("An error occurred while trying to modify the data source schema: {0}")
  @Key("APNX-1-4174-000")
  String APNX_1_4174_000();

  @DefaultStringValue("You do not have sufficient privileges to view the license details.")
  @Key("APNX-1-4175-000")
  String APNX_1_4175_000();

  @DefaultStringValue("The result cannot be returned. The number of rows requested would exceed the configured limit per engine.")
  @Key("APNX-1-4176-000")
  String APNX_1_4176_000();

  @DefaultStringValue("Unsupported Report Specification: {0}")
  @Key("APNX-1-4177-000")
  String APNX_1_4177_000();

  /**
   * Both slots sit inside literal double quotes. A value that itself contains quotes is printed as
   * given.
   */
  @DefaultStringValue("The report cannot be displayed because the column \"{0}\" uses the aggregation function \"{1}\", which is no longer supported. Edit the report and select a different aggregation function for that column.")
  @Key("APNX-1-4177-001")
  String APNX_1_4177_001();

  @DefaultStringValue("The data store \"{1}\" [id={0}] was saved but cannot be published: {2}")
  @Key("APNX-1-4178-000")
  String APNX_1_4178_000();

  @DefaultStringValue("The name \"{0}\" is already used by another data store.")
  @Key("APNX-1-4179-000")
  String APNX_1_4179_000();

  @DefaultStringValue("The data source [{0}] cannot be reached or its configuration is invalid. Details: {1}")
  @Key("APNX-1-4179-001")
  String APNX_1_4179_001();

  /**
   * Only {1} appears in the text, so a caller that passes a single argument in position 0 leaves
   * "{1}" printed literally.
   */
  @DefaultStringValue("FATAL: The Corvex data source cannot be reached. Access to the Corvex data source is required. The Corvex application will fail to deploy. Details: {1}")
  @Key("APNX-1-4179-002")
  String APNX_1_4179_002();

  /**
   * The property name and file name are shown to the user exactly as written and are not looked
   * up. Renaming the configuration property means editing this text as well.
   */
  @DefaultStringValue("FATAL: No value configured for conf.data.TALSATRA_DATA_SOURCE in custom.properties. A Corvex datasource is required. The Corvex application will fail to deploy.")
  @Key("APNX-1-4179-003")
  String APNX_1_4179_003();

  @DefaultStringValue("An unexpected error occurred while trying to initialize and validate the Corvex data source.")
  @Key("APNX-1-4179-004")
  String APNX_1_4179_004();

  @DefaultStringValue("The data store name must not be blank.")
  @Key("APNX-1-4180-001")
  String APNX_1_4180_001();

  @DefaultStringValue("The data store name must not start or end with whitespace.")
  @Key("APNX-1-4180-002")
  String APNX_1_4180_002();

  @DefaultStringValue("The data source field must not be blank.")
  @Key("APNX-1-4180-003")
  String APNX_1_4180_003();

  /**
   * The "#" directly before {0} reads as an entity number, so the caller passes a position here.
   * The similar entries that follow use {0} without "#".
   */
  @DefaultStringValue("Entity #{0} has a blank name.")
  @Key("APNX-1-4180-004")
  String APNX_1_4180_004();

  @DefaultStringValue("Entity #{0} has a name with leading/trailing whitespace.")
  @Key("APNX-1-4180-005")
  String APNX_1_4180_005();

  @DefaultStringValue("The UUID of entity {0} contains an illegal character: {1}")
  @Key("APNX-1-4180-006")
  String APNX_1_4180_006();

  @DefaultStringValue("Entity {0} has no type.")
  @Key("APNX-1-4180-007")
  String APNX_1_4180_007();

  @DefaultStringValue("Multiple entities {1} are defined with data type {0}. A data type may only be used for one entity per data store.")
  @Key("APNX-1-4180-008")
  String APNX_1_4180_008();

  @DefaultStringValue("Could not write to the entity \"{0}\" of data store \"{1}\", because the data is locked.")
  @Key("APNX-1-4180-009")
  String APNX_1_4180_009();

  /**
   * The key suffix continues past 009 with 00A and 00B. Keys are matched as exact strings, so the
   * letter suffixes must be kept as written.
   */
  @DefaultStringValue("Could not write to the entities {0} of data store \"{1}\", because the data is locked.")
  @Key("APNX-1-4180-00A")
  String APNX_1_4180_00A();

  @DefaultStringValue("The data store was imported but its security settings could not be set.")
  @Key("APNX-1-4180-00B")
  String APNX_1_4180_00B();

  @DefaultStringValue("An error occurred while trying to post to the feed. Details: {0}")
  @Key("APNX-1-4181-000")
  String APNX_1_4181_000();

  @DefaultStringValue("Could not post to feed because the action process does not exist (process model id: [{0}])")
  @Key("APNX-1-4181-001")
  String APNX_1_4181_001();

  @DefaultStringValue("Could not post to feed because the viewer group does not exist (group id: [{0}])")
  @Key("APNX-1-4181-003")
  String APNX_1_4181_003();

  @DefaultStringValue("Could not post to feed because the icon document does not exist (document id: [{0}])")
  @Key("APNX-1-4181-005")
  String APNX_1_4181_005();

  @DefaultStringValue("An error occurred while trying to post a comment or hazard to the feed (entry id: [{0}]). Details: {1}")
  @Key("APNX-1-4181-100")
  String APNX_1_4181_100();

  @DefaultStringValue("A general failure occurred (original error message: [{0}])")
  @Key("APNX-1-4182-000")
  String APNX_1_4182_000();

  @DefaultStringValue("The Corvex data source is not configured.")
  @Key("APNX-1-4182-001")
  String APNX_1_4182_001();

  /**
   * An apostrophe needs no escaping here. Constants text does not pass through MessageFormat
   * quoting, so "can't" is returned as written.
   */
  @DefaultStringValue("You can't add the same comment to multiple entries (comment id: [{0}], original entry id: [{1}], new entry id: [{2}])")
  @Key("APNX-1-4182-009")
  String APNX_1_4182_009();

  @DefaultStringValue("You can't persist feed entries or comments multiple times (entry type: [{0}], entry id: [{1}])")
  @Key("APNX-1-4182-010")
  String APNX_1_4182_010();

  /**
   * The quoted range is fixed text. The caller supplies only the rejected value for {0}, and the
   * limits are not filled in from anywhere.
   */
  @DefaultStringValue("The supplied date-time [{0}] is invalid. The supported range for a date-time is \"1000-01-01 00:00:00\" to \"9999-12-31 23:59:59\".")
  @Key("APNX-1-4182-011")
  String APNX_1_4182_011();

  @DefaultStringValue("Entries of type [{0}] require an author")
  @Key("APNX-1-4182-012")
  String APNX_1_4182_012();

  /**
   * {1} is the limit and is followed by a literal "chars" unit, so the caller passes a plain
   * count.
   */
  @DefaultStringValue("The supplied author [{0}] exceeds the maximum length limit [{1} chars]")
  @Key("APNX-1-4182-013")
  String APNX_1_4182_013();

  @DefaultStringValue("Entries of type [{0}] require body text")
  @Key("APNX-1-4182-014")
  String APNX_1_4182_014();

  /**
   * The full rejected body text goes into {0}, so the message can be as long as that input.
   */
  @DefaultStringValue("The supplied body text [{0}] exceeds the maximum length limit of [{1}] characters")
  @Key("APNX-1-4182-015")
  String APNX_1_4182_015();

  @DefaultStringValue("The entry has already been deleted")
  @Key("APNX-1-4182-016")
  String APNX_1_4182_016();

}
