package com.torneno.gwt.modules.client;

import com.google.gwt.i18n.client.ConstantsWithLookup;

/**
 * Localized error message accessors, looked up by error code.
 */
public interface ErrorCodeConstants extends ConstantsWithLookup {
  
  @DefaultStringValue("The supplied feed entry [{0}] is not accessible")
  @Key("APNX-1-4182-017")
  String APNX_1_4182_017();
  
  /**
   * {1} is the length limit in characters. The message reads correctly only if the caller passes a
   * number for it.
   */
  @DefaultStringValue("The supplied action label [{0}] exceeds the maximum length limit [{1} chars]")
  @Key("APNX-1-4182-018")
  String APNX_1_4182_018();

  @DefaultStringValue("The supplied action summary [{0}] exceeds the maximum length limit [{1} chars]")
  @Key("APNX-1-4182-019")
  String APNX_1_4182_019();
  
  @DefaultStringValue("The supplied action instructions [{0}] exceed the maximum length limit [{1} chars]")
  @Key("APNX-1-4182-020")
  String APNX_1_4182_020();
  
  @DefaultStringValue("The supplied feed entry source [{0}] exceeds the maximum length limit [{1} chars]")
  @Key("APNX-1-4182-021")
  String APNX_1_4182_021();
  
  @DefaultStringValue("An unexpected error prevented adding a feed entry (error: [{0}])")
  @Key("APNX-1-4182-031")
  String APNX_1_4182_031();
  
  /**
   * Three positional arguments in this order: parent id, comment count, error.
   */
  @DefaultStringValue("An unexpected error prevented adding one or more comments (parent id: [{0}], # of comments: [{1}], error: [{2}])")
  @Key("APNX-1-4182-032")
  String APNX_1_4182_032();
  
  @DefaultStringValue("An unexpected error prevented fetching a feed entry (entry id: [{0}], error: [{1}])")
  @Key("APNX-1-4182-033")
  String APNX_1_4182_033();
  
  @DefaultStringValue("An unexpected error prevented querying feed entries (query: [{0}], error: [{1}])")
  @Key("APNX-1-4182-034")
  String APNX_1_4182_034();
  
  @DefaultStringValue("An unexpected error prevented deleting a feed entry (entry id: [{0}], error: [{1}])")
  @Key("APNX-1-4182-035")
  String APNX_1_4182_035();
  
  @DefaultStringValue("You do not have sufficient privileges to perform this action on the feed entry [id={0}].")
  @Key("APNX-1-4182-036")
  String APNX_1_4182_036();
  
  @DefaultStringValue("Participants cannot be added to locked messages [id={0}].")
  @Key("APNX-1-4182-037")
  String APNX_1_4182_037();

  @DefaultStringValue("The feed [uuid={0}] does not exist or has been deleted.")
  @Key("APNX-1-4182-051")
  String APNX_1_4182_051();

  @DefaultStringValue("An error occurred while trying to subscribe the user [{0}] to the feed [id={1}].")
  @Key("APNX-1-4182-052")
  String APNX_1_4182_052();

  @DefaultStringValue("An error occurred while trying to unsubscribe the user [{0}] from the feed [id={1}].")
  @Key("APNX-1-4182-053")
  String APNX_1_4182_053();

  @DefaultStringValue("The feed [id={0}] does not exist or has been deleted.")
  @Key("APNX-1-4182-054")
  String APNX_1_4182_054();

  @DefaultStringValue("You do not have sufficient privileges to perform this action on the feed [id={0}].")
  @Key("APNX-1-4182-055")
  String APNX_1_4182_055();

  @DefaultStringValue("The entry you are trying to create requires a feed (entry type: [{0}]).")
  @Key("APNX-1-4182-056")
  String APNX_1_4182_056();

  @DefaultStringValue("An error occurred while trying to close the social task [id={0}].")
  @Key("APNX-1-4182-057")
  String APNX_1_4182_057();

  @DefaultStringValue("Social tasks require an assignee.")
  @Key("APNX-1-4182-058")
  String APNX_1_4182_058();

  @DefaultStringValue("The task may have already been closed or deleted.")
  @Key("APNX-1-4182-059")
  String APNX_1_4182_059();

  /**
   * Keys ending in ".title" pair with the message of the same base key and hold its dialog
   * heading. The method name spells the dot as "_title", so lookup by name depends on that suffix.
   */
  @DefaultStringValue("Could Not Close Task")
  @Key("APNX-1-4182-059.title")
  String APNX_1_4182_059_title();

  @DefaultStringValue("The supplied social task [{0}] is not accessible.")
  @Key("APNX-1-4182-060")
  String APNX_1_4182_060();

  @DefaultStringValue("Task [{0}] cannot be closed. It has already been closed.")
  @Key("APNX-1-4182-061")
  String APNX_1_4182_061();

  /**
   * {0} receives the whole document list as a single pre-joined string. No joining happens here.
   */
  @DefaultStringValue("The following documents specified as file attachments are invalid or have been deleted: {0}")
  @Key("APNX-1-4182-062")
  String APNX_1_4182_062();

  @DefaultStringValue("No thumbnail preview can be created for the following documents: {0}")
  @Key("APNX-1-4182-063")
  String APNX_1_4182_063();

  @DefaultStringValue("You do not have permission to delete the entry")
  @Key("APNX-1-4182-064")
  String APNX_1_4182_064();

  @DefaultStringValue("Cannot Delete Entry")
  @Key("APNX-1-4182-064.title")
  String APNX_1_4182_064_title();

  @DefaultStringValue("The entry cannot be deleted because it has comments")
  @Key("APNX-1-4182-065")
  String APNX_1_4182_065();

  @DefaultStringValue("Cannot Delete Entry")
  @Key("APNX-1-4182-065.title")
  String APNX_1_4182_065_title();

  /**
   * This message takes no arguments. The limit it refers to is not filled in by this constant.
   */
  @DefaultStringValue("The result cannot be returned. The number of rows requested would exceed the configured limit per engine.")
  @Key("APNX-1-4183-000")
  String APNX_1_4183_000();

  @DefaultStringValue("An invalid status was requested")
  @Key("APNX-1-4184-000")
  String APNX_1_4184_000();

  /**
   * The escaped double quotes are plain Java escapes. Unlike '' they need no MessageFormat
   * handling.
   */
  @DefaultStringValue("The requested status \"{0}\" is invalid.")
  @Key("APNX-1-4185-022")
  String APNX_1_4185_022();

  @DefaultStringValue("An error occurred while performing the selected Feed operation.")
  @Key("APNX-1-4186-000")
  String APNX_1_4186_000();

  @DefaultStringValue("Nothing selected for deletion.")
  @Key("APNX-1-4186-001")
  String APNX_1_4186_001();

  @DefaultStringValue("An error occurred while deleting the selected Feed(s).")
  @Key("APNX-1-4186-002")
  String APNX_1_4186_002();

  @DefaultStringValue("An error occurred while updating the security for the selected Feed.")
  @Key("APNX-1-4186-003")
  String APNX_1_4186_003();

  @DefaultStringValue("Authentication failed. Please check your credentials and try again.")
  @Key("APNX-1-4187-000")
  String APNX_1_4187_000();

  @DefaultStringValue("User account has been locked. Please contact the system administrator to unlock the account.")
  @Key("APNX-1-4187-001")
  String APNX_1_4187_001();

  @DefaultStringValue("Temporary user password has expired. Please sign in using a web browser to change your password.")
  @Key("APNX-1-4187-002")
  String APNX_1_4187_002();

  @DefaultStringValue("Incorrect user name or password. Please check your credentials and try again.")
  @Key("APNX-1-4187-003")
  String APNX_1_4187_003();

  @DefaultStringValue("Temporary password must be changed. Please sign in using a web browser to change your temporary password.")
  @Key("APNX-1-4187-004")
  String APNX_1_4187_004();

  @DefaultStringValue("User password has expired. Please sign in using a web browser to change your password.")
  @Key("APNX-1-4187-005")
  String APNX_1_4187_005();

  @DefaultStringValue("Please update to the latest version")
  @Key("APNX-1-4187-006")
  String APNX_1_4187_006();

  @DefaultStringValue("A Newer Version of This App is Required")
  @Key("APNX-1-4187-006.title")
  String APNX_1_4187_006_title();

  @DefaultStringValue("For enhanced security, this server requires a passcode lock")
  @Key("APNX-1-4187-007")
  String APNX_1_4187_007();

  @DefaultStringValue("Passcode Lock Required")
  @Key("APNX-1-4187-007.title")
  String APNX_1_4187_007_title();

  /**
   * {0} and {1} together form the required target. The .title variant reuses {0} alone, so both
   * must be filled from the same value to read consistently.
   */
  @DefaultStringValue("Please update to at least {0} {1}")
  @Key("APNX-1-4187-008")
  String APNX_1_4187_008();

  @DefaultStringValue("A Newer Version of {0} is Required")
  @Key("APNX-1-4187-008.title")
  String APNX_1_4187_008_title();

  @DefaultStringValue("The user [{0}] does not have sufficient privileges to perform the requested action because they are not in any role.")
  @Key("APNX-1-4188-001")
  String APNX_1_4188_001();

  @DefaultStringValue("The requested action is not allowed for any role.")
  @Key("APNX-1-4188-002")
  String APNX_1_4188_002();

  @DefaultStringValue("The user [{0}] does not have sufficient privileges to perform the requested action.")
  @Key("APNX-1-4188-003")
  String APNX_1_4188_003();

  @DefaultStringValue("You do not have sufficient privileges to access this interface.")
  @Key("APNX-1-4188-004")
  String APNX_1_4188_004();

  @DefaultStringValue("Unable to accept task [{0}] with accept status [{1}].")
  @Key("APNX-1-4189-000")
  String APNX_1_4189_000();

  @DefaultStringValue("Unable to accept task [{0}] with accept status [{1}] as process is not active.")
  @Key("APNX-1-4189-001")
  String APNX_1_4189_001();

  /**
   * Five arguments. {2} is the numeric java.sql.Types code of the column, not a type name.
   */
  @DefaultStringValue("The column values of Java type [class={0}] for the column [name={1}, type(java.sql.Types)={2}], returned for the SQL query [{3}], cannot be set as a value of the output variable [{4}] because the type of the column values is not compatible.")
  @Key("APNX-1-4190-001")
  String APNX_1_4190_001();

  @DefaultStringValue("This load data statement is not allowed.")
  @Key("APNX-1-4190-002")
  String APNX_1_4190_002();

  @DefaultStringValue("Load data statement not allowed for that path.")
  @Key("APNX-1-4190-003")
  String APNX_1_4190_003();

  @DefaultStringValue("The request cannot be processed.")
  @Key("APNX-1-4191-000")
  String APNX_1_4191_000();

  @DefaultStringValue("Access to the specified path is forbidden.")
  @Key("APNX-1-4191-001")
  String APNX_1_4191_001();

  @DefaultStringValue("Self forward from background action is not allowed.")
  @Key("APNX-1-4191-002")
  String APNX_1_4191_002();

  @DefaultStringValue("The configuration property to render this type of form is disabled.")
  @Key("APNX-1-4192-001")
  String APNX_1_4192_001();

  @DefaultStringValue("The form contains invalid elements")
  @Key("APNX-1-4192-002")
  String APNX_1_4192_002();

  @DefaultStringValue("Could Not Display Form")
  @Key("APNX-1-4192-002.title")
  String APNX_1_4192_002_title();

  /**
   * A static message with no placeholders. It can be shown as returned.
   */
  @DefaultStringValue("Null byte character is not allowed in a URL.")
  @Key("APNX-1-4193-001")
  String APNX_1_4193_001();

  @DefaultStringValue("The action type [class={0}] for the action path [{1}] does not support the method [{2}].")
  @Key("APNX-1-4193-002")
  String APNX_1_4193_002();

  @DefaultStringValue("The data type {0} does not have a property with the name \"{1}\". Used in: \"{2}\"")
  @Key("APNX-1-4194-000")
  String APNX_1_4194_000();

  @DefaultStringValue("Invalid field identifier: \"{0}\"")
  @Key("APNX-1-4194-001")
  String APNX_1_4194_001();

  /**
   * {1} is the smallest start index accepted, and {0} is the value that was rejected.
   */
  @DefaultStringValue("An invalid start index of {0} was passed in. Start indices must be greater or equal to {1}.")
  @Key("APNX-1-4195-000")
  String APNX_1_4195_000();

  @DefaultStringValue("Cannot sort type {0} by field {1} because it is a complex type {2}. Sort by fields of primitive types only.")
  @Key("APNX-1-4196-000")
  String APNX_1_4196_000();

  @DefaultStringValue("The sort field must be a consistent type.  Found two different types: {0} and {1}, for sort expression {2}.")
  @Key("APNX-1-4196-001")
  String APNX_1_4196_001();

  @DefaultStringValue("The action type [class={0}] for the action path [{1}] does not exist.")
  @Key("APNX-1-4197-001")
  String APNX_1_4197_001();

  /**
   * The placeholders are out of textual order here: {1} is shown before {0}. Callers must still
   * pass the error detail first and the location second.
   */
  @DefaultStringValue("Expression evaluation error {1}: {0}")
  @Key("APNX-1-4198-000")
  String APNX_1_4198_000();

  @DefaultStringValue("Error Evaluating UI Expression")
  @Key("APNX-1-4198-000.title")
  String APNX_1_4198_000_title();

  @DefaultStringValue("Could not parse expression [{0}]. Details: {1}")
  @Key("APNX-1-4198-001")
  String APNX_1_4198_001();

  @DefaultStringValue("Array is expected as second parameter, but received: {0}.")
  @Key("APNX-1-4198-002")
  String APNX_1_4198_002();

  @DefaultStringValue("A rule or function reference is expected as the 1st parameter.")
  @Key("APNX-1-4198-003")
  String APNX_1_4198_003();

  @DefaultStringValue("A function expression contains duplicate keywords. Keyword: {0}.")
  @Key("APNX-1-4198-004")
  String APNX_1_4198_004();

  @DefaultStringValue("Keyword and non-keyword arguments must not be mixed.  Used in: {0}.")
  @Key("APNX-1-4198-005")
  String APNX_1_4198_005();

  @DefaultStringValue("Keyword arguments unsupported by function {0}.")
  @Key("APNX-1-4198-006")
  String APNX_1_4198_006();

  @DefaultStringValue("Local variable names are case insensitive and must be unique. Duplicate variable names found for: {0}.")
  @Key("APNX-1-4198-007")
  String APNX_1_4198_007();

  @DefaultStringValue("You must specify a variable to save into, such as ri!name << fn!sum. Received: {0}.")
  @Key("APNX-1-4198-008")
  String APNX_1_4198_008();

  @DefaultStringValue("You must specify a function, rule, or type reference on the right of the << operator, such as ri!name << fn!sum or ri!name << fn!sum(1, _). Received: {0}.")
  @Key("APNX-1-4198-009")
  String APNX_1_4198_009();

  @DefaultStringValue("Cannot dereference a self-reference.")
  @Key("APNX-1-4198-010")
  String APNX_1_4198_010();

  @DefaultStringValue("Cannot dereference more than {0} levels.")
  @Key("APNX-1-4198-011")
  String APNX_1_4198_011();

  @DefaultStringValue("{0} is not a permitted URI under the configured security rules and cannot be cast to safeUri.")
  @Key("APNX-1-4198-012")
  String APNX_1_4198_012();

  @DefaultStringValue("This function cannot be used inside a looping function other than a!forEach().")
  @Key("APNX-1-4198-013")
  String APNX_1_4198_013();

  @DefaultStringValue("The load() function cannot be used within rules called by looping functions other than a!forEach(). Pass the necessary variables via rule inputs or use a!forEach().")
  @Key("APNX-1-4198-014")
  String APNX_1_4198_014();

  /**
   * Annotation values must be compile-time constants. The string concatenation is folded at
   * compile time, so this still yields a single default value.
   */
  @DefaultStringValue("{0} uses a refresh configuration that is not supported in looping functions other than a!forEach(). " +
      "All other looping functions do not support variables that use the default behavior or configurations other than " +
      "\"refreshAlways\". Change the variable's refresh configurations using a!refreshVariable(), pass the necessary " +
      "variables via rule inputs, or use a!forEach() instead.")
  @Key("APNX-1-4198-015")
  String APNX_1_4198_015();

  @DefaultStringValue("Invalid load storage. Expected list but got: {0}")
  @Key("APNX-1-4198-016")
  String APNX_1_4198_016();

  /**
   * {1} is appended after the quoted "ACCENT" and is expected to carry the remaining allowed color
   * values, already formatted by the caller.
   */
  @DefaultStringValue("Invalid chart color \"{0}\". A chart color must be a valid hex color or one of the following values: \"ACCENT\", {1}")
  @Key("APNX-1-4198-018")
  String APNX_1_4198_018();

  @DefaultStringValue("An error occurred while executing a save: {0}")
  @Key("APNX-1-4198-019")
  String APNX_1_4198_019();

  @DefaultStringValue("The save target must be a local variable that does not refresh on every evaluation or on an " +
      "interval, a process variable, or a node input (or a rule input passed one of those three), but instead was: {0}")
  @Key("APNX-1-4198-020")
  String APNX_1_4198_020();

  /**
   * This shares its exact text with APNX-1-4198-022, but the two keys are independent. Editing one
   * default or translation does not change the other.
   */
  @DefaultStringValue("Cannot use save!value with the save operator (<<), use a!save instead. Source expression: {0}")
  @Key("APNX-1-4198-021")
  String APNX_1_4198_021();

  @DefaultStringValue("Cannot use save!value with the save operator (<<), use a!save instead. Source expression: {0}")
  @Key("APNX-1-4198-022")
  String APNX_1_4198_022();

  @DefaultStringValue("Cannot use save!value on first argument of a!save function. Source expression: {0}")
  @Key("APNX-1-4198-023")
  String APNX_1_4198_023();

  @DefaultStringValue("The save target is a with() variable ({0}:{1}). The save target must be a local variable that" +
      " does not refresh on every evaluation or on an interval, a process variable, or a node input (or a rule input " +
      "passed one of those three). with() variables are reinitialized with each evaluation and therefore cannot be " +
      "used as save targets.")
  @Key("APNX-1-4198-024")
  String APNX_1_4198_024();

  @DefaultStringValue("Array is expected as third parameter, but received: {0}.")
  @Key("APNX-1-4198-025")
  String APNX_1_4198_025();

  @DefaultStringValue("Invalid target passed to {0}. The target must be a load() variable, process variable, or node input, but was: {1}")
  @Key("APNX-1-4198-027")
  String APNX_1_4198_027();
  
  @DefaultStringValue("Unable to begin transaction. {0}")
  @Key("APNX-1-4198-028")
  String APNX_1_4198_028();

  @DefaultStringValue("Unable to commit transaction. {0}")
  @Key("APNX-1-4198-029")
  String APNX_1_4198_029();

  @DefaultStringValue("Unable to rollback transaction. {0}")
  @Key("APNX-1-4198-030")
  String APNX_1_4198_030();

  @DefaultStringValue("Expression evaluation error: {0}")
  @Key("APNX-1-4198-031")
  String APNX_1_4198_031();

  @DefaultStringValue("Error Evaluating UI Expression")
  @Key("APNX-1-4198-031.title")
  String APNX_1_4198_031_title();

  /**
   * The doubled apostrophes follow MessageFormat quoting, where '' renders as one quote. The
   * Constants accessor returns the raw text, so whatever fills the placeholders must apply
   * MessageFormat-style quote handling, or both quotes will appear.
   */
  @DefaultStringValue("Rule ''{0}'' cannot be used with non-keyword arguments. Use keyword arguments instead.")
  @Key("APNX-1-4198-032")
  String APNX_1_4198_032();

  /**
   * Two arguments. {0} is the argument that is required, and {1} is the argument whose presence
   * requires it.
   */
  @DefaultStringValue("Invalid argument combination. Argument ''{0}'' is required with argument ''{1}''.")
  @Key("APNX-1-4198-033")
  String APNX_1_4198_033();

  @DefaultStringValue("Argument ''{0}'' is required but was not specified.")
  @Key("APNX-1-4198-034")
  String APNX_1_4198_034();

  /**
   * The adjacent literals are joined with no separator. The trailing space inside the first
   * literal is what keeps the sentences apart.
   */
  @DefaultStringValue("Local variables that refresh on every evaluation using \"refreshAlways\" cannot be saved into. " +
    "Therefore, the following variable is not a valid save target: ''{0}''")
  @Key("APNX-1-4198-035")
  String APNX_1_4198_035();

  @DefaultStringValue("Local variables may only be defined within the \"local\" domain. The local variable ''{0}'' " +
    "uses an invalid domain.")
  @Key("APNX-1-4198-036")
  String APNX_1_4198_036();

  @DefaultStringValue("Keyword is not valid: {0}")
  @Key("APNX-1-4198-037")
  String APNX_1_4198_037();

}
