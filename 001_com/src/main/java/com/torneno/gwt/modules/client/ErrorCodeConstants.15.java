package com.torneno.gwt.modules.client;

import com.google.gwt.i18n.client.ConstantsWithLookup;

// Localized error message accessors, each keyed by its error code.
public interface ErrorCodeConstants extends ConstantsWithLookup {

  @DefaultStringValue("The value provided for {0} is not a valid frequency. Frequency must be one of the following: 1,2,3,4.")
  @Key("APNX-1-4520-102")
  String APNX_1_4520_102();

  /**
   * Default text applies whenever no localized properties entry matches the key. Keep wording
   * edits here in step with any translations that reuse this key.
   */
  @DefaultStringValue("Automatic upload is true, but a username and password were not provided. A username and password must be provided when automatic upload is true.")
  @Key("APNX-1-4520-103")
  String APNX_1_4520_103();

  @DefaultStringValue("Unable to generate the data collection zip file")
  @Key("APNX-1-4520-203")
  String APNX_1_4520_203();

  @DefaultStringValue("Invalid Community credentials")
  @Key("APNX-1-4520-204")
  String APNX_1_4520_204();

  @DefaultStringValue("Community took too long to respond")
  @Key("APNX-1-4520-205")
  String APNX_1_4520_205();

  @DefaultStringValue("Community unresponsive")
  @Key("APNX-1-4520-206")
  String APNX_1_4520_206();

  @DefaultStringValue("Run encountered an error during data analysis")
  @Key("APNX-1-4520-207")
  String APNX_1_4520_207();

  @DefaultStringValue("Run encountered an error during data collection")
  @Key("APNX-1-4520-208")
  String APNX_1_4520_208();

  @DefaultStringValue("Unable to connect to Community")
  @Key("APNX-1-4520-209")
  String APNX_1_4520_209();

  @DefaultStringValue("Error encountered during zip file generation")
  @Key("APNX-1-4520-210")
  String APNX_1_4520_210();

  @DefaultStringValue("Error encountered during download zip")
  @Key("APNX-1-4520-211")
  String APNX_1_4520_211();

  @DefaultStringValue("Error encountered during data review")
  @Key("APNX-1-4520-212")
  String APNX_1_4520_212();

  @DefaultStringValue("Error encountered during data analysis")
  @Key("APNX-1-4520-213")
  String APNX_1_4520_213();

  @DefaultStringValue("Error encountered during download report")
  @Key("APNX-1-4520-214")
  String APNX_1_4520_214();

  @DefaultStringValue("Error encountered during data collection")
  @Key("APNX-1-4520-215")
  String APNX_1_4520_215();

  @DefaultStringValue("You do not have sufficient permissions to access this data. Only system administrators or members of the Health Check Viewers group can use this function.")
  @Key("APNX-1-4520-216")
  String APNX_1_4520_216();

  /**
   * This message and the next share their first sentence and differ only in who is told to set up
   * Health Check. The caller picks between them, so keep the two in step when rewording.
   */
  @DefaultStringValue("a!latestHealthCheck() cannot be evaluated because Health Check has not been configured. To use this function, set up Health Check in the Administration Console.")
  @Key("APNX-1-4520-217")
  String APNX_1_4520_217();

  @DefaultStringValue("a!latestHealthCheck() cannot be evaluated because Health Check has not been configured. To use this function, ask your system administrator to set up Health Check in the Administration Console.")
  @Key("APNX-1-4520-218")
  String APNX_1_4520_218();

  @DefaultStringValue("Only Record Types with a synced source support sync operations.")
  @Key("APNX-1-4521-000")
  String APNX_1_4521_000();

  @DefaultStringValue("An error occurred while attempting to sync the record data. The record type may no longer exist or you may not have permission to view it.")
  @Key("APNX-1-4521-001")
  String APNX_1_4521_001();

  /**
   * A doubled apostrophe is MessageFormat escaping for one apostrophe, so this text reads
   * correctly only after the caller runs it through such a formatter. If it is shown raw, both
   * quote marks appear.
   */
  @DefaultStringValue("Unable to sync because the record type''s data model has been changed in an incompatible way since this sync was triggered.")
  @Key("APNX-1-4521-002")
  String APNX_1_4521_002();

  @DefaultStringValue("Could not sync because the total number of source rows exceeds the maximum allowed for sync.")
  @Key("APNX-1-4521-005")
  String APNX_1_4521_005();

  @DefaultStringValue("Unable to sync because the data source did not respond.")
  @Key("APNX-1-4521-006")
  String APNX_1_4521_006();

  @DefaultStringValue("Unable to sync one or more rows from the source.")
  @Key("APNX-1-4521-007")
  String APNX_1_4521_007();

  @DefaultStringValue("Unable to sync with the data source due to invalid credentials.")
  @Key("APNX-1-4521-008")
  String APNX_1_4521_008();

  @DefaultStringValue("Unable to sync because the data source schema does not match the record type''s data model.")
  @Key("APNX-1-4521-009")
  String APNX_1_4521_009();

  @DefaultStringValue("Unable to sync due to an error in the record type''s data source expression.")
  @Key("APNX-1-4521-010")
  String APNX_1_4521_010();

  @DefaultStringValue("Unable to complete a sync due to a system issue.")
  @Key("APNX-1-4521-011")
  String APNX_1_4521_011();

  @DefaultStringValue("Unable to sync because a source row exceeds the size limit.")
  @Key("APNX-1-4521-012")
  String APNX_1_4521_012();

  @DefaultStringValue("Unable to sync because a field in one of the source rows contains an invalid value.")
  @Key("APNX-1-4521-013")
  String APNX_1_4521_013();

  @DefaultStringValue("Unable to sync due to a system issue.")
  @Key("APNX-1-4521-014")
  String APNX_1_4521_014();

  @DefaultStringValue("Not enough disk space to complete sync.")
  @Key("APNX-1-4521-015")
  String APNX_1_4521_015();

  @DefaultStringValue("Unable to sync due to a system failure.")
  @Key("APNX-1-4521-016")
  String APNX_1_4521_016();

  @DefaultStringValue("Unable to sync due to an error with the data source.")
  @Key("APNX-1-4521-017")
  String APNX_1_4521_017();

  /**
   * Two single quotes on each side of {0} wrap the table name in visible apostrophes after
   * formatting. A lone apostrophe would instead start a quoted section and stop {0} from being
   * replaced.
   */
  @DefaultStringValue("Unable to sync because the source table ''{0}'' was not found")
  @Key("APNX-1-4521-018")
  String APNX_1_4521_018();

  @DefaultStringValue("Unable to sync because source field ''{0}'' was not found")
  @Key("APNX-1-4521-019")
  String APNX_1_4521_019();

  /**
   * Placeholder numbers here are not in reading order. {2} is the source type and {1} is the
   * record type. For example, arguments ("amount", "Number", "Text") give source type Text and
   * record type Number.
   */
  @DefaultStringValue("Unable to sync because of a schema mismatch. The source field ''{0}'' has a different data type ({2}), which is incompatible with the data type of the corresponding record field ({1}).")
  @Key("APNX-1-4521-020")
  String APNX_1_4521_020();

  /**
   * {1} is the expected flag and {2} the actual one. The next message uses the same argument order
   * for the uniqueness flag.
   */
  @DefaultStringValue("Unable to sync because of a schema mismatch. The primary key flag of the source field ''{0}'' was expected to be ''{1}'', but was ''{2}''.")
  @Key("APNX-1-4521-021")
  String APNX_1_4521_021();

  @DefaultStringValue("Unable to sync because of a schema mismatch. The uniqueness flag of the source field ''{0}'' was expected to be ''{1}'', but was ''{2}''.")
  @Key("APNX-1-4521-022")
  String APNX_1_4521_022();

  @DefaultStringValue("Unable to sync because a source row contains an invalid value")
  @Key("APNX-1-4521-030")
  String APNX_1_4521_030();

  @DefaultStringValue("Unable to sync because a source row has a null primary key value")
  @Key("APNX-1-4521-031")
  String APNX_1_4521_031();

  @DefaultStringValue("Invalid index: Cannot index property ''{0}'' of type String into type {1}")
  @Key("APNX-1-4522-000")
  String APNX_1_4522_000();

  @DefaultStringValue("Cannot index by non-homogeneous list")
  @Key("APNX-1-4522-001")
  String APNX_1_4522_001();

  /**
   * {0} is the requested index and {1} is the list size. Both arrive preformatted as text, so the
   * caller controls number formatting.
   */
  @DefaultStringValue("Cannot index number ({0}) into list of size ({1})")
  @Key("APNX-1-4522-002")
  String APNX_1_4522_002();

  @DefaultStringValue("Insert is not supported for {0} types")
  @Key("APNX-1-4522-003")
  String APNX_1_4522_003();

  /**
   * {0} is an operation word and {1} a type name. Several messages below use the same leading
   * pair, which lets one caller fill all of them with one argument pattern.
   */
  @DefaultStringValue("Cannot {0} null {1}")
  @Key("APNX-1-4522-004")
  String APNX_1_4522_004();

  @DefaultStringValue("Cannot {0} {1} using null index")
  @Key("APNX-1-4522-005")
  String APNX_1_4522_005();

  @DefaultStringValue("Cannot update {0} using a list of keys with a scalar value")
  @Key("APNX-1-4522-100")
  String APNX_1_4522_100();

  /**
   * Three arguments in order: the target, the key count, then the value count.
   */
  @DefaultStringValue("Cannot update {0}; received {1} keys and {2} values")
  @Key("APNX-1-4522-101")
  String APNX_1_4522_101();

  /**
   * {1} is the length of the assign list and {2} the length of the target list. Swapping them
   * would invert the mismatch the user sees.
   */
  @DefaultStringValue("Cannot update {0}; length of assign value list ({1}) does not match length of the list to update ({2})")
  @Key("APNX-1-4522-102")
  String APNX_1_4522_102();

  @DefaultStringValue("Cannot index a Map type using a list of null")
  @Key("APNX-1-4522-103")
  String APNX_1_4522_103();

  /**
   * {2} is the type actually received. The allowed types are fixed in the text, so changing what
   * is accepted means changing this wording too.
   */
  @DefaultStringValue("Cannot {0} {1}; invalid index provided of type: {2} (must be String or List of String)")
  @Key("APNX-1-4522-104")
  String APNX_1_4522_104();

  @DefaultStringValue("{0} does not contain a value at key {1}; further indices are not permitted")
  @Key("APNX-1-4522-105")
  String APNX_1_4522_105();

  /**
   * Escaped double quotes are plain Java string escapes, not formatter quoting. They survive
   * whether or not the caller formats the text.
   */
  @DefaultStringValue("Property \"{0}\" is null; Cannot operate on nested property \"{1}\" of null")
  @Key("APNX-1-4522-110")
  String APNX_1_4522_110();

  @DefaultStringValue("Cannot {0} {1} at {2} keys using non-numerical indices")
  @Key("APNX-1-4522-111")
  String APNX_1_4522_111();

  @DefaultStringValue("Error updating {0} at position {1}: {2}")
  @Key("APNX-1-4522-112")
  String APNX_1_4522_112();

  /**
   * Same argument order as the next message: the target, then the key description. The next one
   * adds two lengths, assign list first.
   */
  @DefaultStringValue("Cannot update {0} at {1} keys using scalar assign value; list required")
  @Key("APNX-1-4522-113")
  String APNX_1_4522_113();

  @DefaultStringValue("Cannot update {0} at {1} keys; length of assign value list ({2}) does not match length of the list to update ({3})")
  @Key("APNX-1-4522-114")
  String APNX_1_4522_114();

  @DefaultStringValue("Cannot update {0}; using a scalar value to update a list of length ({1})")
  @Key("APNX-1-4522-115")
  String APNX_1_4522_115();

  /**
   * Four arguments: operation, type, list position, and the name of the null item.
   */
  @DefaultStringValue("Cannot {0} {1} at position {2} in list; {3} is null")
  @Key("APNX-1-4522-116")
  String APNX_1_4522_116();

  @DefaultStringValue("There was an error with the deployment.")
  @Key("APNX-1-4523-000")
  String APNX_1_4523_000();

  /**
   * This message has no placeholders. Its wording reflects that a deployment continues after this
   * message is shown.
   */
  @DefaultStringValue("When your deployment completes, you will receive a News post. Please wait for the post before attempting another deployment.")
  @Key("APNX-1-4523-001")
  String APNX_1_4523_001();

  @DefaultStringValue("Design deployment is disabled on the remote environment.")
  @Key("APNX-1-4523-002")
  String APNX_1_4523_002();

  @DefaultStringValue("There was an error with the deployment message.")
  @Key("APNX-1-4523-003")
  String APNX_1_4523_003();

  @DefaultStringValue("Failed to execute database scripts due to a SQL Grammar Exception.")
  @Key("APNX-1-4523-004")
  String APNX_1_4523_004();

  @DefaultStringValue("Failed to execute database scripts because they reference either invalid data source or multiple data sources.")
  @Key("APNX-1-4523-005")
  String APNX_1_4523_005();

  @DefaultStringValue("Unexpected Error. Failed to import the objects in the deployment package.")
  @Key("APNX-1-4523-006")
  String APNX_1_4523_006();

  @DefaultStringValue("The import failed because the invalid deployment package zip file was invalid.")
  @Key("APNX-1-4523-007")
  String APNX_1_4523_007();

  @DefaultStringValue("The import failed because the import secondary package file was invalid.")
  @Key("APNX-1-4523-008")
  String APNX_1_4523_008();

  @DefaultStringValue("The import failed because the import customization file was invalid.")
  @Key("APNX-1-4523-009")
  String APNX_1_4523_009();

  @DefaultStringValue("The import failed because the import log file was invalid.")
  @Key("APNX-1-4523-010")
  String APNX_1_4523_010();

  @DefaultStringValue("The deployment failed because executing database scripts is disabled on the target environment.")
  @Key("APNX-1-4523-011")
  String APNX_1_4523_011();

  @DefaultStringValue("The deployment you are trying to access does not exist or you do not have sufficient privileges to access its details.")
  @Key("APNX-1-4523-012")
  String APNX_1_4523_012();

  @DefaultStringValue("You do not have sufficient privileges to review this deployment.")
  @Key("APNX-1-4523-013")
  String APNX_1_4523_013();

  @DefaultStringValue("Status update failed due to an invalid Deployment Event status.")
  @Key("APNX-1-4523-014")
  String APNX_1_4523_014();

  @DefaultStringValue("You do not have sufficient privileges to reuse this deployment.")
  @Key("APNX-1-4523-015")
  String APNX_1_4523_015();

  @DefaultStringValue("The username {0} does not have sufficient privileges to run the direct deployment.")
  @Key("APNX-1-4523-016")
  String APNX_1_4523_016();

  @DefaultStringValue("An active system administrator is required to enable the direct deployment.")
  @Key("APNX-1-4523-017")
  String APNX_1_4523_017();

  @DefaultStringValue("The deployment failed because plug-in changes are disabled on the target environment.")
  @Key("APNX-1-4523-018")
  String APNX_1_4523_018();

  /**
   * {0} is the plug-in name and appears at the start of the sentence, so it is shown exactly as
   * supplied.
   */
  @DefaultStringValue("{0} is not an Examplesoft validated plug-in. Contact Examplesoft Support to authorize the plug-in.")
  @Key("APNX-1-4523-019")
  String APNX_1_4523_019();

  @DefaultStringValue("The requested deployment must be a direct deployment.")
  @Key("APNX-1-4523-020")
  String APNX_1_4523_020();

  @DefaultStringValue("Unable to install schema for Saved User Filters")
  @Key("APNX-1-4524-000")
  String APNX_1_4524_000();

  @DefaultStringValue("Error in field \"{0}\" of filter \"{1}\": {2}")
  @Key("APNX-1-4524-001")
  String APNX_1_4524_001();

  @DefaultStringValue("Could not cast from {0} to {1}. Details: Could not retrieve uuid of Record Type")
  @Key("APNX-1-4525-000")
  String APNX_1_4525_000();

  @DefaultStringValue("Only single source RecordTypes are supported.")
  @Key("APNX-1-4526-000")
  String APNX_1_4526_000();

  @DefaultStringValue("Could not find ids for record type {0}.")
  @Key("APNX-1-4528-000")
  String APNX_1_4528_000();

  /**
   * This message and the one below name the same parameter. The second adds the function name, and
   * both take the run id as {0}.
   */
  @DefaultStringValue("An invalid value has been passed for the \"docExtractionId\" parameter. The run [docExtractionId={0}] does not exist, has been deleted, or you do not have sufficient privileges to access its data.")
  @Key("APNX-1-4529-000")
  String APNX_1_4529_000();

  @DefaultStringValue("The a!docExtractionResult function has an invalid value for the \"docExtractionId\" parameter. The run [docExtractionId={0}] does not exist, has been deleted, or you do not have sufficient privileges to access its data.")
  @Key("APNX-1-4529-001")
  String APNX_1_4529_001();

  /**
   * Identical default text is also defined under another code further down. Each code still
   * resolves on its own key, so a translation must be supplied for both.
   */
  @DefaultStringValue("There was an internal error and this file cannot be reconciled.  Please submit this task to complete.")
  @Key("APNX-1-4529-002")
  String APNX_1_4529_002();

  @DefaultStringValue("The document extraction results for the run [docExtractionId={0}] cannot be accessed while a run is still in progress.")
  @Key("APNX-1-4529-003")
  String APNX_1_4529_003();

  @DefaultStringValue("An error occurred while performing a document extraction operation [docExtractionId={0}].")
  @Key("APNX-1-4529-004")
  String APNX_1_4529_004();

  @DefaultStringValue("The document extraction results for the run [docExtractionId={0}] cannot be accessed when a run has been marked as ERROR.")
  @Key("APNX-1-4529-005")
  String APNX_1_4529_005();

  @DefaultStringValue("An error has occurred while attempting to start document extraction. Please ensure your credentials in Admin Console > Doc Extraction are correct.")
  @Key("APNX-1-4529-006")
  String APNX_1_4529_006();

  @DefaultStringValue("An error occurred while performing a document extraction operation.")
  @Key("APNX-1-4529-007")
  String APNX_1_4529_007();

  @DefaultStringValue("An unexpected error occurred while displaying the PDF for the run [docExtractionId={0}].")
  @Key("APNX-1-4529-008")
  String APNX_1_4529_008();

  @DefaultStringValue("The Data Type Number activity class parameter was not properly defined and this file cannot be reconciled")
  @Key("APNX-1-4529-009")
  String APNX_1_4529_009();

  @DefaultStringValue("The Doc Extraction Id activity class parameter was not properly defined and this file cannot be reconciled")
  @Key("APNX-1-4529-010")
  String APNX_1_4529_010();

  @DefaultStringValue("An error occurred while trying to retrieve an access token.")
  @Key("APNX-1-4529-011")
  String APNX_1_4529_011();

  @DefaultStringValue("There was an internal error and this file cannot be reconciled.  Please submit this task to complete.")
  @Key("APNX-1-4529-012")
  String APNX_1_4529_012();

  /**
   * {0} is the parameter name and {1} the rejected value, which appears in parentheses.
   */
  @DefaultStringValue("The value provided for {0} ({1}) is not valid.")
  @Key("APNX-1-4529-013")
  String APNX_1_4529_013();

  /**
   * The accepted types are spelled out in the text, so this message must change along with any
   * change to what the caller accepts.
   */
  @DefaultStringValue("The Doc Extraction Id activity class parameter was not properly defined. The Doc Extraction Id must be type Number (Integer) or type Text.")
  @Key("APNX-1-4529-014")
  String APNX_1_4529_014();

  /**
   * {0} is the execution id and {1} the underlying error text. The sentence ends with a period
   * after {1}, so an error text that already ends in one produces two.
   */
  @DefaultStringValue("The Doc Extraction Id could not be retrieved using the AI Skill Execution Id {0} due to the following error: {1}.")
  @Key("APNX-1-4529-015")
  String APNX_1_4529_015();

  /**
   * {0} carries the raw detail the user is asked to pass on. Whatever the caller supplies is shown
   * verbatim.
   */
  @DefaultStringValue("Unknown error. Please contact administrator with the following message: {0}.")
  @Key("APNX-1-4530-000")
  String APNX_1_4530_000();

  @DefaultStringValue("Authentication error. Please provide a valid authentication token.")
  @Key("APNX-1-4530-001")
  String APNX_1_4530_001();

  @DefaultStringValue("Json payload is malformed.")
  @Key("APNX-1-4530-002")
  String APNX_1_4530_002();

  @DefaultStringValue("Request object type not found.")
  @Key("APNX-1-4530-003")
  String APNX_1_4530_003();

  @DefaultStringValue("The request is not supported. Please check your request URL.")
  @Key("APNX-1-4530-005")
  String APNX_1_4530_005();

  /**
   * {0} is the name of the missing header, placed at the start of the sentence.
   */
  @DefaultStringValue("{0} header field is not provided.")
  @Key("APNX-1-4530-006")
  String APNX_1_4530_006();

  @DefaultStringValue("{0} is not a valid user uuid.")
  @Key("APNX-1-4530-007")
  String APNX_1_4530_007();

  @DefaultStringValue("The process model [uuid={0}] cannot be started because it does not exist or has been deleted.")
  @Key("APNX-1-4530-010")
  String APNX_1_4530_010();

  @DefaultStringValue("The expression rule [uuid={0}] cannot be started because it does not exist, has been deleted, or you do not have permission to execute it.")
  @Key("APNX-1-4530-011")
  String APNX_1_4530_011();
}
