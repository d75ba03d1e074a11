package com.torneno.gwt.modules.client;

import com.google.gwt.i18n.client.ConstantsWithLookup;

/**
 * Localized error message accessors, each tied to an APNX error key, for a range of
 * validation, import, configuration and content-management errors.
 */
public interface ErrorCodeConstants extends ConstantsWithLookup {
  @DefaultStringValue("The constant [id={0} uuid={1}] was not updated because a value for the constant must be provided in an import customization file when updating an environment specific constant's type")
  @Key("APNX-1-4071-055")
  String APNX_1_4071_055();

  @DefaultStringValue("Value is not a valid integer. Integers must only be specified with numeric characters.")
  @Key("APNX-1-4071-056")
  String APNX_1_4071_056();

  @DefaultStringValue("Value is not a valid decimal. Decimals must be specified as \"x.x\".")
  @Key("APNX-1-4071-057")
  String APNX_1_4071_057();

  @DefaultStringValue("Value is not a valid boolean. Boolean must be specified as \"true\" or \"false\".")
  @Key("APNX-1-4071-058")
  String APNX_1_4071_058();

  /**
   * The ± sign is a non-ASCII character. It survives only if this source file and any translated
   * properties are read with an encoding that holds it.
   */
  @DefaultStringValue("Value is not a valid date and time. Date and time values must be specified as \"yyyy-mm-ddThh:MM±hh:MM\".")
  @Key("APNX-1-4071-059")
  String APNX_1_4071_059();

  @DefaultStringValue("Value is not a valid date. Dates must be specified as \"yyyy-mm-dd\".")
  @Key("APNX-1-4071-060")
  String APNX_1_4071_060();

  @DefaultStringValue("Value is not a valid time. Times must be specified as \"hh:mm\".")
  @Key("APNX-1-4071-061")
  String APNX_1_4071_061();

  /**
   * {0} names the thing being validated and {1} is the rejected value. Swapping them at the call
   * site still compiles but reads backwards.
   */
  @DefaultStringValue("{0} is not a valid value: {1}")
  @Key("APNX-1-4071-062")
  String APNX_1_4071_062();

  /**
   * In Java source, \"\\\" becomes a quoted single backslash, so the user sees "\" twice. {0} is
   * the offending sequence and {1} is the other permitted escape.
   */
  @DefaultStringValue("{0} is not a valid escape sequence. Backslashes can only be used with \"\\\" or {1}. To get a literal backslash in your text use \"\\\".")
  @Key("APNX-1-4071-063")
  String APNX_1_4071_063();

  /**
   * The 100-character limit is stated only in text. Keep it in step with whatever check raises
   * this message.
   */
  @DefaultStringValue("The value {0} provided for Sign-In page link text is not valid. It must be a non-null string that is 100 chars or less.")
  @Key("APNX-1-4071-065")
  String APNX_1_4071_065();

  @DefaultStringValue("The value {0} provided for Sign-In page link URL is not valid. It must be a well-formed URL using http, https or mailto protocol.")
  @Key("APNX-1-4071-066")
  String APNX_1_4071_066();

  /**
   * The limit of 5 is written into the message rather than passed in. A changed limit needs a
   * changed string here and in every translation.
   */
  @DefaultStringValue("The number of Sign-In page links {0} exceeds the max allowed limit of 5")
  @Key("APNX-1-4071-067")
  String APNX_1_4071_067();

  /**
   * {0} is an object kind and {1} its uuid. Several later messages follow this kind-then-uuid
   * order.
   */
  @DefaultStringValue("{0} [uuid={1}] does not exist.")
  @Key("APNX-1-4071-068")
  String APNX_1_4071_068();
    
  /**
   * {0} is the list of accepted values and {1} is what was received.
   */
  @DefaultStringValue("The configuration setting has an invalid value. Valid values are {0}. Received {1}.")
  @Key("APNX-1-4071-069")
  String APNX_1_4071_069();

  @DefaultStringValue("Name may not be longer than 150 characters")
  @Key("APNX-1-4071-070")
  String APNX_1_4071_070();

  @DefaultStringValue("Description may not be longer than 250 characters")
  @Key("APNX-1-4071-071")
  String APNX_1_4071_071();

  @DefaultStringValue("Identifier has an invalid character. Identifiers can only use letters, numbers, dashes, and underscores.")
  @Key("APNX-1-4071-072")
  String APNX_1_4071_072();

  @DefaultStringValue("Another theme already exists with this identifier. Identifiers must be unique.")
  @Key("APNX-1-4071-073")
  String APNX_1_4071_073();

  @DefaultStringValue("{0} has a value that is not a valid hex code color.")
  @Key("APNX-1-4071-074")
  String APNX_1_4071_074();

  /**
   * This text is identical to the one under 4071-090. They remain separate keys, so a translation
   * may diverge and each must be updated on its own.
   */
  @DefaultStringValue("{0} expression value may not be longer than 4,000 characters")
  @Key("APNX-1-4071-075")
  String APNX_1_4071_075();

  @DefaultStringValue("Web Font Stylesheet URL must be secure (HTTPS)")
  @Key("APNX-1-4071-076")
  String APNX_1_4071_076();

  @DefaultStringValue("Web Font Stylesheet URL must be a valid URL")
  @Key("APNX-1-4071-077")
  String APNX_1_4071_077();

  @DefaultStringValue("Base Font Size must be a valid allowable value")
  @Key("APNX-1-4071-078")
  String APNX_1_4071_078();

  @DefaultStringValue("Origins should not include a protocol like http:// or https://")
  @Key("APNX-1-4071-079")
  String APNX_1_4071_079();

  @DefaultStringValue("{0} is not a valid origin (too many colons)")
  @Key("APNX-1-4071-080")
  String APNX_1_4071_080();

  @DefaultStringValue("{0} is not a valid domain name")
  @Key("APNX-1-4071-081")
  String APNX_1_4071_081();

  @DefaultStringValue("{0} is not a valid port (ports must be integers)")
  @Key("APNX-1-4071-082")
  String APNX_1_4071_082();

  @DefaultStringValue("Origins may not be empty")
  @Key("APNX-1-4071-083")
  String APNX_1_4071_083();

  /**
   * The 255-character host limit is fixed in the text. {0} is the whole origin, not just the host.
   */
  @DefaultStringValue("In {0}, host must not exceed 255 characters")
  @Key("APNX-1-4071-084")
  String APNX_1_4071_084();

  @DefaultStringValue("In {0}, host must only contain letters 'a' through 'z', digits '0' through '9', hyphens, or periods")
  @Key("APNX-1-4071-085")
  String APNX_1_4071_085();

  /**
   * The range 1 to 65535 is the full range of TCP port numbers apart from 0.
   */
  @DefaultStringValue("Proxy port must be an integer between 1 and 65535")
  @Key("APNX-1-4071-086")
  String APNX_1_4071_086();

  @DefaultStringValue("{0} is required")
  @Key("APNX-1-4071-087")
  String APNX_1_4071_087();

  @DefaultStringValue("The value provided for {0} is not an integer")
  @Key("APNX-1-4071-088")
  String APNX_1_4071_088();

  @DefaultStringValue("The value provided for {0} is not a valid boolean. Boolean must be specified as \"true\" or \"false\".")
  @Key("APNX-1-4071-089")
  String APNX_1_4071_089();

  /**
   * This text duplicates 4071-087. Callers pick the key, not the wording, so the two must not be
   * merged without checking both uses.
   */
  @DefaultStringValue("{0} is required")
  @Key("APNX-1-4071-090")
  String APNX_1_4071_090();

  /**
   * Two placeholders are joined by a single space, so {0} is expected to qualify {1}. Passing only
   * one argument leaves a literal {1} behind.
   */
  @DefaultStringValue("{0} {1} is unsupported")
  @Key("APNX-1-4071-091")
  String APNX_1_4071_091();

  @DefaultStringValue("LOGO_ALT_TEXT may not be longer than 255 characters")
  @Key("APNX-1-4071-093")
  String APNX_1_4071_093();

  @DefaultStringValue("BANNER_MESSAGE may not be longer than 255 characters")
  @Key("APNX-1-4071-094")
  String APNX_1_4071_094();

  @DefaultStringValue("The value provided for {0} is not a valid source.")
  @Key("APNX-1-4071-095")
  String APNX_1_4071_095();
  
  /**
   * {0} is wrapped in escaped double quotes, so callers should pass the plug-in name without its
   * own quotes.
   */
  @DefaultStringValue("The plug-in \"{0}\" does not exist in the target environment and is referenced by at least one object in the package. Contact a system administrator to deploy the plug-in before importing this package")
  @Key("APNX-1-4071-096")
  String APNX_1_4071_096();

  @DefaultStringValue("The plug-in \"{0}\" is referenced by object(s) in the package. The plug-in is on a different version in the target environment")
  @Key("APNX-1-4071-097")
  String APNX_1_4071_097();
  
  /**
   * {1} is a count of seconds, inserted as given. No pluralization happens, so "1 seconds" can
   * appear.
   */
  @DefaultStringValue("The previous request to inspect \"{0}\" was started {1} seconds ago and is still in progress. You must wait for the previous inspection to complete before retrying.")
  @Key("APNX-1-4071-098")
  String APNX_1_4071_098();
  
  /**
   * This has the same shape as the inspection message above, with {0} the package and {1} the
   * elapsed seconds.
   */
  @DefaultStringValue("The previous request to import \"{0}\" was started {1} seconds ago and is still in progress. You must wait for the previous import to complete before retrying.")
  @Key("APNX-1-4071-099")
  String APNX_1_4071_099();
  
  /**
   * Three arguments are taken in kind, uuid, location order.
   */
  @DefaultStringValue("{0} [uuid={1} location={2}] has wrong cardinality.")
  @Key("APNX-1-4071-100")
  String APNX_1_4071_100();
  
  /**
   * This uses the same argument order as the cardinality message above.
   */
  @DefaultStringValue("{0} [uuid={1} location={2}] is not synced.")
  @Key("APNX-1-4071-101")
  String APNX_1_4071_101();
  
/////// 4072 is allocated for Rule Errors //////////////////////

  @DefaultStringValue("The rule [id={0} uuid={1}] was not updated because rules cannot be renamed. Existing name: [{2}] Ignored new name: [{3}]")
  @Key("APNX-1-4072-000")
  String APNX_1_4072_000();
  
  /**
   * {0} is the rule name here, where other rule messages take an id in that slot.
   */
  @DefaultStringValue("The rule [name={0} uuid={1}] was not created because an expression function with the same name already exists.")
  @Key("APNX-1-4072-001")
  String APNX_1_4072_001();
  
   /**
    * Unlike 4072-001, this carries no placeholders. It suits contexts where the rule name is
    * already shown.
    */
   @DefaultStringValue("The rule name is already in use as a function.")  
   @Key("APNX-1-4072-002")
   String APNX_1_4072_002(); 

////// 4073 is allocated for Smart Service errors /////////////

   
  @DefaultStringValue("The referenced smart service [local-id={0}, name={1}] was not found.")
  @Key("APNX-1-4073-000")
  String APNX_1_4073_000();
////// 4074 is allocated for Package Import/Inspect Failures /////////////
  
  @DefaultStringValue("An error occurred while trying to import/inspect the package.")
  @Key("APNX-1-4074-000")
  String APNX_1_4074_000();


////// 4075 Allocated for Decision Table Errors //////


  @DefaultStringValue(
      "The condition definition {1} is invalid in the decision table {0}.")
  @Key("APNX-1-4075-000")
  String APNX_1_4075_000();

  /**
   * The placeholders appear out of order. {1} is the rule input and {0} the decision table, so
   * callers pass the table first.
   */
  @DefaultStringValue(
      "The rule input {1} is invalid in the decision table {0}.")
  @Key("APNX-1-4075-001")
  String APNX_1_4075_001();

  /**
   * Only {0} is used, and it holds the rule name.
   */
  @DefaultStringValue(
      "There is already a rule named {0}.")
  @Key("APNX-1-4075-002")
  String APNX_1_4075_002();

  /**
   * {1} is the input name and {0} the table. As elsewhere in this block, callers pass the table
   * first.
   */
  @DefaultStringValue(
      "There is already an input named {1} in decision table {0}.")
  @Key("APNX-1-4075-003")
  String APNX_1_4075_003();

  /**
   * {0} is the rejected decision table name.
   */
  @DefaultStringValue(
      "The decision table name {0} is invalid.")
  @Key("APNX-1-4075-004")
  String APNX_1_4075_004();

  /**
   * {0} is the table and {1} the input name.
   */
  @DefaultStringValue(
      "In decision table {0} the input name {1} is invalid.")
  @Key("APNX-1-4075-005")
  String APNX_1_4075_005();

  /**
   * Index {1} is never used. Callers still supply arguments by position, so {2} is the operator
   * and {3} the type id.
   */
  @DefaultStringValue(
      "In decision table {0} the operator {2} is invalid for the type [id={3}].")
  @Key("APNX-1-4075-006")
  String APNX_1_4075_006();

 ////// 4076 Allocated for Persisted Object Errors //////

  @DefaultStringValue(
      "The operation could not be completed on persisted object {0}. Cause: {1}")
  @Key("APNX-1-4076-000")
  String APNX_1_4076_000();

  /**
   * {0} identifies the persisted object and {1} carries the cause text. The same pair holds for
   * the other messages in this block.
   */
  @DefaultStringValue(
      "Access if forbidden on persisted object {0}. Cause: {1}"
      )
  @Key("APNX-1-4076-001")
  String APNX_1_4076_001();

  /**
   * {1} is filled with the underlying cause, so its wording comes from the caller rather than from
   * translations.
   */
  @DefaultStringValue(
      "The persisted object {0} does not exist anymore. Cause: {1}")
  @Key("APNX-1-4076-002")
  String APNX_1_4076_002();
  
  /**
   * This keeps the same object-then-cause order as its neighbours.
   */
  @DefaultStringValue(
      "The name of the persisted object {0} is not unique. Cause: {1}")
  @Key("APNX-1-4076-003")
  String APNX_1_4076_003();
  
////// 4077 Allocated for Persisted Object Errors //////
  
  @DefaultStringValue(
      "The operation could not be completed on persisted object with [id={0}]. Cause: {1}")
  @Key("APNX-1-4077-000")
  String APNX_1_4077_000();
  
 //////////////// 4080 Allocated for Activity Errors //////////////////

  @DefaultStringValue(
      "An error occurred in adding a note to an activity.")
  @Key("APNX-1-4080-000")
  String APNX_1_4080_000();
  
 //////////////// 4081 Allocated for Community Creation Errors //////////////////
  
  @DefaultStringValue(
      "An error occurred while trying to create the Community.")
  @Key("APNX-1-4081-000")
  String APNX_1_4081_000();
  
  /**
   * This has no placeholders. The location is left unnamed, so the message fits any creation
   * target.
   */
  @DefaultStringValue(
      "You do not have sufficient privileges to create a Community in this location.")
  @Key("APNX-1-4081-001")
  String APNX_1_4081_001();
  
  /**
   * It covers both an invalid and a deleted location, so callers need not tell the two apart.
   */
  @DefaultStringValue(
      "The location selected to create the Community is invalid or has been deleted.")
  @Key("APNX-1-4081-002")
  String APNX_1_4081_002();
  
 //////////////// Error Codes for Community Properties and Folder Properties ///////////
  
   @DefaultStringValue(
      "An error occurred while retrieving the properties of the Community.")
  @Key("APNX-1-4082-000")
  String APNX_1_4082_000();
  
  /**
   * The view and update privilege messages for Communities are split across 001 and 004. Keep each
   * paired with its operation.
   */
  @DefaultStringValue(
      "You do not have sufficient privileges to view the properties of that Community.")
  @Key("APNX-1-4082-001")
  String APNX_1_4082_001();
  
  /**
   * This is shared by view and update failures alike.
   */
  @DefaultStringValue(
      "The Community you are trying to view or update does not exist or has been deleted.")
  @Key("APNX-1-4082-002")
  String APNX_1_4082_002();
  
  @DefaultStringValue(
      "An error occurred while updating the properties of the Community.")
  @Key("APNX-1-4082-003")
  String APNX_1_4082_003();
  
  @DefaultStringValue(
      "You do not have sufficient privileges to update the properties of that Community.")
  @Key("APNX-1-4082-004")
  String APNX_1_4082_004();
  
    /**
     * The Folder codes under 4083 mirror the Community codes under 4082 one for one, suffix for
     * suffix.
     */
    @DefaultStringValue(
      "An error occurred while retrieving the properties of the Folder.")
  @Key("APNX-1-4083-000")
  String APNX_1_4083_000();
  
  @DefaultStringValue(
      "You do not have sufficient privileges to view the properties of that Folder.")
  @Key("APNX-1-4083-001")
  String APNX_1_4083_001();
  
  @DefaultStringValue(
      "The Folder you are trying to view or update does not exist or has been deleted.")
  @Key("APNX-1-4083-002")
  String APNX_1_4083_002();

  @DefaultStringValue(
      "An error occurred while updating the properties of the Folder.")
  @Key("APNX-1-4083-003")
  String APNX_1_4083_003();
  
  @DefaultStringValue(
      "You do not have sufficient privileges to update the properties of that Folder.")
  @Key("APNX-1-4083-004")
  String APNX_1_4083_004();
  
  ///////////////// Error Codes for Community Deactivation ///////////////
  
    @DefaultStringValue(
      "An error occurred while deactivating the Community.")
  @Key("APNX-1-4084-000")
  String APNX_1_4084_000();
  
  @DefaultStringValue(
      "You do not have sufficient privileges to deactivate the Community.")
  @Key("APNX-1-4084-001")
  String APNX_1_4084_001();
  
  @DefaultStringValue(
      "The Community you are trying to deactivate does not exist or has been deleted.")
  @Key("APNX-1-4084-002")
  String APNX_1_4084_002();
  
  /**
   * This is the only deactivation failure that depends on contents rather than access or
   * existence.
   */
  @DefaultStringValue(
      "The selected Community cannot be deactivated because it is not empty.")
  @Key("APNX-1-4084-003")
  String APNX_1_4084_003();
  
   //////////////// Error Codes for Community Reactivation ///////////////
  
  @DefaultStringValue(
      "An error occurred while reactivating the Community.")
  @Key("APNX-1-4085-000")
  String APNX_1_4085_000();
  
  @DefaultStringValue(
      "You do not have sufficient privileges to reactivate the Community.")
  @Key("APNX-1-4085-001")
  String APNX_1_4085_001();
  
  @DefaultStringValue(
      "The Community you are trying to reactivate does not exist or has been deleted.")
  @Key("APNX-1-4085-002")
  String APNX_1_4085_002();
  
  /////////////// Error Codes for User Quota Updates //////////////////////
  
  @DefaultStringValue(
      "An error occurred while updating the user's quota.")
  @Key("APNX-1-4086-000")
  String APNX_1_4086_000();
  
  @DefaultStringValue(
      "You do not have sufficient privileges to update the user's quota..")
  @Key("APNX-1-4086-001")
  String APNX_1_4086_001();
  
  ////// Error Codes for KC Statistics //////////////////
  
  @DefaultStringValue(
      "An error occurred while viewing the KC's statistics.")
  @Key("APNX-1-4087-000")
  String APNX_1_4087_000();
  
  @DefaultStringValue(
      "You do not have sufficient privileges to view the KC's statistics.")
  @Key("APNX-1-4087-001")
  String APNX_1_4087_001();
  
  /**
   * The wording says "view" while 4088-002 says "update" for the same not-found case. Pick by
   * operation.
   */
  @DefaultStringValue(
      "The KC you are trying to view does not exist or has been deleted.")
  @Key("APNX-1-4087-002")
  String APNX_1_4087_002();
  
  ///////////////// Error Codes for KC Expiration Duration ///////////////
  
  @DefaultStringValue(
      "An error occurred while retrieving the KC's expiration duration.")
  @Key("APNX-1-4088-000")
  String APNX_1_4088_000();
  
  @DefaultStringValue(
      "You do not have sufficient privileges to view the expiration duration of that KC.")
  @Key("APNX-1-4088-001")
  String APNX_1_4088_001();
  
  /**
   * This sits in the expiration-duration block yet speaks of updating, so it suits the update path
   * only.
   */
  @DefaultStringValue(
      "The KC you are trying to update does not exist or has been deleted.")
  @Key("APNX-1-4088-002")
  String APNX_1_4088_002();
  
  @DefaultStringValue(
      "An error occurred while updating the expiration duration of the KC.")
  @Key("APNX-1-4088-003")
  String APNX_1_4088_003();
  
  @DefaultStringValue(
      "You do not have sufficient privileges to update the expiration duration of that KC.")
  @Key("APNX-1-4088-004")
  String APNX_1_4088_004();
  
  //////////////// Error Codes for KC Expired Files Resets ///////////////////
  
  @DefaultStringValue(
      "An error occurred while resetting the expiration for the selected files.")
  @Key("APNX-1-4089-000")
  String APNX_1_4089_000();
  
  @DefaultStringValue(
      "The documents you are trying to reset do not exist or have been deleted.")
  @Key("APNX-1-4089-001")
  String APNX_1_4089_001();
  
  ///////////////// Error Codes for KC Expired Files View //////////////////////
  
  @DefaultStringValue(
      "An error occurred while retrieving the list of expired files for this KC.")
  @Key("APNX-1-4090-000")
  String APNX_1_4090_000();
  
  @DefaultStringValue(
      "You do not have sufficient privileges to view the expired files for this KC.")
  @Key("APNX-1-4090-001")
  String APNX_1_4090_001();
  
  /**
   * This is the not-found case for the expired files view. {0}-style placeholders are absent, so
   * the KC is not named.
   */
  @DefaultStringValue(
      "Cannot view the list of expired files for the KC, it does not exist or has been deleted.")
  @Key("APNX-1-4090-002")
  String APNX_1_4090_002();
  
  ///////////////// Error Codes for Moving Items ///////////////////////////
 
  
  @DefaultStringValue(
      "An error occurred while moving the selected items.")
  @Key("APNX-1-4091-000")
  String APNX_1_4091_000();

  @DefaultStringValue(
      "You do not have permission to move the items to the selected destination.")
  @Key("APNX-1-4091-001")
  String APNX_1_4091_001();

  @DefaultStringValue(
      "The items you are trying to move do not exist or have been deleted.")
  @Key("APNX-1-4091-002")
  String APNX_1_4091_002(); 
  
  /**
   * This covers moving an item into itself or into any of its descendants, not only direct
   * children.
   */
  @DefaultStringValue(
      "An item cannot be moved into itself or into one of its children.")
  @Key("APNX-1-4091-003")
  String APNX_1_4091_003(); 
  
 ///////////////// 4092 is allocated for content access privileges /////////////////
  @DefaultStringValue("Insufficient User Privileges. The user {0} does not have privileges to see content with id {1}.")
  @Key("APNX-1-4092-000")
  String APNX_1_4092_000();
  
 ///////////////// 4093 is allocated for content types /////////////////
  @DefaultStringValue("Invalid Content Type")
  @Key("APNX-1-4093-000")
  String APNX_1_4093_000();
  
 ///////////////// 4094 is allocated for content lookup /////////////////
  @DefaultStringValue("The specified item (ID {0}) could not be found.")
  @Key("APNX-1-4094-000")
  String APNX_1_4094_000();

 ///////////////// 4095 is allocated for content versions /////////////////
  @DefaultStringValue("Attempted to get an invalid version ({0}) of a content item (ID {1}).")
  @Key("APNX-1-4095-000")
  String APNX_1_4095_000();
  
  // /////////////// 4096 is allocated for user storage ////////////////

  @DefaultStringValue("Insufficient User Storage")
  @Key("APNX-1-4096-000")
  String APNX_1_4096_000();

  // ///////////// 4097 is allocated for data formats //////////////

  @DefaultStringValue("Invalid Data Format")
  @Key("APNX-1-4097-000")
  String APNX_1_4097_000();

  // /////////////// 4098 is allocated for reports ////////////////

  @DefaultStringValue("Invalid Report")
  @Key("APNX-1-4098-000")
  String APNX_1_4098_000();

  // ///////////// 4099 is allocated for content deletion errors /////////////
  
  @DefaultStringValue(
      "An error occurred while deleting content.")
  @Key("APNX-1-4099-000")
  String APNX_1_4099_000();
  
  /**
   * {0} is the rejected Community id. The sibling messages below take a Knowledge Center id and a
   * Folder id in the same slot.
   */
  @DefaultStringValue(
      "An error occurred while deleting a Community. {0} is not a valid Community ID.")
  @Key("APNX-1-4099-001")
  String APNX_1_4099_001();
  
  /**
   * {0} is the rejected Knowledge Center id.
   */
  @DefaultStringValue(
      "An error occurred while deleting a Knowledge Center. {0} is not a valid Knowledge Center ID.")
  @Key("APNX-1-4099-002")
  String APNX_1_4099_002();
  
  /**
   * {0} is the rejected Folder id.
   */
  @DefaultStringValue(
      "An error occurred while deleting a Folder. {0} is not a valid Folder ID.")
  @Key("APNX-1-4099-003")
  String APNX_1_4099_003();
  
}
