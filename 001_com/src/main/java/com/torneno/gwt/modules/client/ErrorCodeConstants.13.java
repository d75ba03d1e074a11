package com.torneno.gwt.modules.client;

import com.google.gwt.i18n.client.ConstantsWithLookup;

/**
 * Localized error message accessors, each keyed by its error code.
 */
public interface ErrorCodeConstants extends ConstantsWithLookup {
    @DefaultStringValue("You cannot configure this interface. Select a different interface or create a new one.")
    @Key("APNX-1-4298-006")
    String APNX_1_4298_006();

    @DefaultStringValue("You must call an interface in your expression, not a rule.")
    @Key("APNX-1-4298-007")
    String APNX_1_4298_007();

    /**
     * APNX-1-4298-008 and -009 share this text but stay separate so each code can resolve on its
     * own.
     */
    @DefaultStringValue("The expression is invalid.")
    @Key("APNX-1-4298-008")
    String APNX_1_4298_008();

    @DefaultStringValue("The expression is invalid.")
    @Key("APNX-1-4298-009")
    String APNX_1_4298_009();

    @DefaultStringValue("Unable to extract mappings from positional expressions.")
    @Key("APNX-1-4298-010")
    String APNX_1_4298_010();

    @DefaultStringValue("An error occurred while loading the selected interface. Try loading the interface again.")
    @Key("APNX-1-4298-011")
    String APNX_1_4298_011();

    @DefaultStringValue("Name may not contain special characters or spaces.")
    @Key("APNX-1-4298-012")
    String APNX_1_4298_012();

    @DefaultStringValue("Rule input name already exists: [{0}]")
    @Key("APNX-1-4298-013")
    String APNX_1_4298_013();

    @DefaultStringValue("Rule input name may not be empty, start with a number, or contain special characters or spaces.")
    @Key("APNX-1-4298-014")
    String APNX_1_4298_014();

    @DefaultStringValue("Name is required.")
    @Key("APNX-1-4298-015")
    String APNX_1_4298_015();

    @DefaultStringValue("Rule folder is required.")
    @Key("APNX-1-4298-016")
    String APNX_1_4298_016();

    @DefaultStringValue("Error creating new interface.")
    @Key("APNX-1-4298-017")
    String APNX_1_4298_017();

    @DefaultStringValue("The name of the interface already exists. Enter a different name.")
    @Key("APNX-1-4298-018")
    String APNX_1_4298_018();

    /**
     * Same text as APNX-1-4298-006 under a different code; the caller picks the code, so both are
     * kept.
     */
    @DefaultStringValue("You cannot configure this interface. Select a different interface or create a new one.")
    @Key("APNX-1-4298-019")
    String APNX_1_4298_019();

    @DefaultStringValue("Application is required.")
    @Key("APNX-1-4298-020")
    String APNX_1_4298_020();

    @DefaultStringValue("The selected application could not be found.")
    @Key("APNX-1-4298-021")
    String APNX_1_4298_021();

    @DefaultStringValue("The '{0}' interface was created, but could not be added to the '{1}' application.")
    @Key("APNX-1-4298-022")
    String APNX_1_4298_022();

    /**
     * These are Constants, not Messages, so the {0}..{4} placeholders come back as literal text;
     * the caller fills them in. This one needs five arguments in the order shown.
     */
    @DefaultStringValue("{0}: Rule input {1} ({2}) is currently mapped to a {3} of type {4}.")
    @Key("APNX-1-4298-023")
    String APNX_1_4298_023();

    /**
     * Same text as APNX-1-4298-028, but the two have separate keys, so a translation can differ
     * per code. Keep both even though the English matches.
     */
    @DefaultStringValue("{0}: Rule input {1} ({2}) has been removed.")
    @Key("APNX-1-4298-024")
    String APNX_1_4298_024();

    @DefaultStringValue("{0}: Error occurred while loading the {1} interface.")
    @Key("APNX-1-4298-025")
    String APNX_1_4298_025();

    @DefaultStringValue("Cannot create an identifier with zero length key or no name.")
    @Key("APNX-1-4298-026")
    String APNX_1_4298_026();

    @DefaultStringValue("You cannot configure this integration. Select a different integration or create a new one.")
    @Key("APNX-1-4298-027")
    String APNX_1_4298_027();

    /**
     * Matches APNX-1-4298-024 word for word, yet is looked up under its own code, so it must not
     * be merged into that entry.
     */
    @DefaultStringValue("{0}: Rule input {1} ({2}) has been removed.")
    @Key("APNX-1-4298-028")
    String APNX_1_4298_028();

    @DefaultStringValue("{0}: Error occurred while loading the {1} integration.")
    @Key("APNX-1-4298-029")
    String APNX_1_4298_029();

    @DefaultStringValue("Talsatra object error. Details: {0}")
    @Key("APNX-1-4300-000")
    String APNX_1_4300_000();

    @DefaultStringValue("Could not cast from {0} to {1}. Details: {2}")
    @Key("APNX-1-4400-000")
    String APNX_1_4400_000();

    @DefaultStringValue("Failed to create DesignObjectSchema.")
    @Key("APNX-1-4408-001")
    String APNX_1_4408_001();

    /**
     * The same wording is reused under APNX-1-4500-000 and APNX-1-4504-000; each code needs its
     * own method for lookup.
     */
    @DefaultStringValue("An unexpected error occurred. Details: {0}")
    @Key("APNX-1-4499-000")
    String APNX_1_4499_000();

    @DefaultStringValue("Unable to process request body - {0}")
    @Key("APNX-1-4499-001")
    String APNX_1_4499_001();

    @DefaultStringValue("Unable to process response body - {0}")
    @Key("APNX-1-4499-002")
    String APNX_1_4499_002();

    @DefaultStringValue("Unable to process request body - The request body was greater than {0} and could not be processed")
    @Key("APNX-1-4499-003")
    String APNX_1_4499_003();

    @DefaultStringValue("Unable to process response body - The response body was greater than {0} and could not be processed")
    @Key("APNX-1-4499-004")
    String APNX_1_4499_004();

    /**
     * Only {0} and {1} appear here, with {1} used before {0}; whoever formats it must still pass
     * the field name first and the uuid second.
     */
    @DefaultStringValue("The integration [id= uuid={1}] was not created because a value for {0} must be provided in an import customization file")
    @Key("APNX-1-4499-005")
    String APNX_1_4499_005();

    /**
     * Three arguments: {0} is the field, {1} the id and {2} the uuid, even though {0} comes last
     * in the text.
     */
    @DefaultStringValue("The integration [id={1} uuid={2}] was not updated because a value for {0} must be provided in an import customization file")
    @Key("APNX-1-4499-006")
    String APNX_1_4499_006();

    /**
     * The 4499 messages repeat the 4298 wording for integrations, without the trailing period;
     * callers use the code, so the two series must not be merged.
     */
    @DefaultStringValue("Name may not contain special characters or spaces")
    @Key("APNX-1-4499-007")
    String APNX_1_4499_007();

    @DefaultStringValue("Rule input name already exists: [{0}]")
    @Key("APNX-1-4499-008")
    String APNX_1_4499_008();

    @DefaultStringValue("Rule input name may not be empty, start with a number, or contain special characters or spaces")
    @Key("APNX-1-4499-009")
    String APNX_1_4499_009();

    @DefaultStringValue("Name is required")
    @Key("APNX-1-4499-010")
    String APNX_1_4499_010();

    @DefaultStringValue("Rule folder is required")
    @Key("APNX-1-4499-011")
    String APNX_1_4499_011();

    @DefaultStringValue("Error creating new Integration")
    @Key("APNX-1-4499-012")
    String APNX_1_4499_012();

    @DefaultStringValue("The name of the Integration already exists. Enter a different name")
    @Key("APNX-1-4499-013")
    String APNX_1_4499_013();

    @DefaultStringValue("Application is required")
    @Key("APNX-1-4499-014")
    String APNX_1_4499_014();

    @DefaultStringValue("The selected application could not be found")
    @Key("APNX-1-4499-015")
    String APNX_1_4499_015();

    @DefaultStringValue("The '{0}' integration was created, but could not be added to the '{1}' application")
    @Key("APNX-1-4499-016")
    String APNX_1_4499_016();

    @DefaultStringValue("The integration could not be saved; size limit exceeded")
    @Key("APNX-1-4499-017")
    String APNX_1_4499_017();

    @DefaultStringValue("An unexpected error occurred. Details: {0}")
    @Key("APNX-1-4500-000")
    String APNX_1_4500_000();

    /**
     * The doubled quotes around {0} follow MessageFormat quoting, so once formatted they print as
     * one single quote around the input name; a lone quote would instead start a quoted section
     * and stop {0} from being replaced. Keep them doubled if this text is edited.
     */
    @DefaultStringValue("Upper bound value must be greater than the lower bound when using the between operator at input ''{0}'' [row {1}]")
    @Key("APNX-1-4500-001")
    String APNX_1_4500_001();

    @DefaultStringValue("The expression must output a {0} but was of type {1} instead")
    @Key("APNX-1-4500-002")
    String APNX_1_4500_002();

    @DefaultStringValue("The defined list of values must have at least one item in the list")
    @Key("APNX-1-4500-003")
    String APNX_1_4500_003();

    @DefaultStringValue("Duplicate items are not allowed in the defined list but the values were: {0}")
    @Key("APNX-1-4500-004")
    String APNX_1_4500_004();

    /**
     * The 4,000 limit is fixed in the text; {0} is the count the user entered.
     */
    @DefaultStringValue("Value may not be longer than 4,000 characters. You have entered {0} characters.")
    @Key("APNX-1-4500-005")
    String APNX_1_4500_005();

    @DefaultStringValue("Values in the defined list cannot be null")
    @Key("APNX-1-4500-006")
    String APNX_1_4500_006();

    @DefaultStringValue("Decisions using the Unique hit policy cannot have rows with overlapping logic defined. Only a single row can match at a time.")
    @Key("APNX-1-4500-007")
    String APNX_1_4500_007();

    @DefaultStringValue("Duplicate items are not allowed in the defined list")
    @Key("APNX-1-4500-008")
    String APNX_1_4500_008();

    /**
     * Doubled quotes as in the between-operator message above: a MessageFormat-style formatter
     * turns each pair into one quote, and a single quote would swallow the {0} placeholder.
     */
    @DefaultStringValue("There are no valid values between the defined lower and upper bounds when using the between operator at input ''{0}'' [row {1}]")
    @Key("APNX-1-4500-009")
    String APNX_1_4500_009();

    /**
     * Same doubled-quote rule as the other operator messages; {0} is the input name and {1} the
     * row.
     */
    @DefaultStringValue("Upper bound value must be greater than the lower bound when using the from operator at input ''{0}'' [row {1}]")
    @Key("APNX-1-4500-010")
    String APNX_1_4500_010();

    /**
     * Same doubled-quote rule; {0} and {1} name the first failing input and row, so the caller
     * must pass them in that order.
     */
    @DefaultStringValue("There are invalid or undefined input values. The first error in the decision was at input ''{0}'' [row {1}]")
    @Key("APNX-1-4500-011")
    String APNX_1_4500_011();

    // Push notification errors
    @DefaultStringValue("Invalid platform specified in the User-Agent header of request.")
    @Key("APNX-1-4501-000")
    String APNX_1_4501_000();

    /**
     * The escaped quotes print literally, showing the JSON field name the client must send.
     */
    @DefaultStringValue("Missing device token from request payload. Use deviceToken=\"...\" in top level of request JSON")
    @Key("APNX-1-4501-001")
    String APNX_1_4501_001();

    @DefaultStringValue("Missing public key from request payload. Use publicKey=\"...\" in top level of request JSON")
    @Key("APNX-1-4501-002")
    String APNX_1_4501_002();

    @DefaultStringValue("Invalid encryption algorithm. Underlying error: {0}")
    @Key("APNX-1-4501-003")
    String APNX_1_4501_003();

    @DefaultStringValue("Push notification encryption failed. Underlying error: {0}")
    @Key("APNX-1-4501-004")
    String APNX_1_4501_004();

    @DefaultStringValue("App token deregistration failed due to insufficient privileges")
    @Key("APNX-1-4501-005")
    String APNX_1_4501_005();

    @DefaultStringValue("Invalid push notifications test mode configuration: {0}")
    @Key("APNX-1-4501-006")
    String APNX_1_4501_006();

    @DefaultStringValue("Push notifications won't be sent because they are disabled in admin console")
    @Key("APNX-1-4501-007")
    String APNX_1_4501_007();

    @DefaultStringValue("{0} is being edited by {1}")
    @Key("APNX-1-4502-000")
    String APNX_1_4502_000();

    @DefaultStringValue("Function should not print an internal type")
    @Key("APNX-1-4503-000")
    String APNX_1_4503_000();

    /*
     * APNX-1-4504: Connected System or Integration Errors
     */
    @DefaultStringValue("An unexpected error occurred. Details: {0}")
    @Key("APNX-1-4504-000")
    String APNX_1_4504_000();

    @DefaultStringValue("Error reading connected system")
    @Key("APNX-1-4504-001")
    String APNX_1_4504_001();

    @DefaultStringValue("Error saving or updating connected system")
    @Key("APNX-1-4504-002")
    String APNX_1_4504_002();

    /**
     * The id slot is empty and the uuid is {1}, so {0} (the field) is still the first argument
     * even though it appears later in the sentence.
     */
    @DefaultStringValue("The connected system [id= uuid={1}] was not created because a value for {0} must be provided in an import customization file")
    @Key("APNX-1-4504-003")
    String APNX_1_4504_003();

    /**
     * {2} is the list of allowed values, formatted by the caller into one string.
     */
    @DefaultStringValue("The connected system [id= uuid={1}] was not created because the value for {0} must be one of the following: {2}")
    @Key("APNX-1-4504-004")
    String APNX_1_4504_004();

    @DefaultStringValue("Could not cast field {0} to type {1}. Received type {2}")
    @Key("APNX-1-4504-005")
    String APNX_1_4504_005();

    @DefaultStringValue("The connected system [id= uuid={1}] was not created because the value for {0} must begin with one of the following: {2}")
    @Key("APNX-1-4504-006")
    String APNX_1_4504_006();

    @DefaultStringValue("The connected system [id= uuid={1}] was not created because the value for {0} must be no more than {2} characters")
    @Key("APNX-1-4504-007")
    String APNX_1_4504_007();

    /**
     * Unlike the other connected system messages, the uuid here is {0}, because this message takes
     * no field name.
     */
    @DefaultStringValue("The connected system [id= uuid={0}] was not created because an invalid value was provided for the region. Please refer to the AWS documentation for valid region values")
    @Key("APNX-1-4504-008")
    String APNX_1_4504_008();

    @DefaultStringValue("The connected system or integration [id= uuid={0}] could not be migrated properly")
    @Key("APNX-1-4504-009")
    String APNX_1_4504_009();

    @DefaultStringValue("The selected Connected System contains an invalid URL. Please check the URL and try again")
    @Key("APNX-1-4504-010")
    String APNX_1_4504_010();

    /**
     * "Less than 81" means at most 80 characters; {0} is the current count.
     */
    @DefaultStringValue("Document name must be less than 81 characters. Current character count: {0}")
    @Key("APNX-1-4505-000")
    String APNX_1_4505_000();

    /**
     * "Less than 12,000" means at most 11,999 characters; {0} is the current count.
     */
    @DefaultStringValue("Document description must be less than 12,000 characters. Current character count: {0}")
    @Key("APNX-1-4505-001")
    String APNX_1_4505_001();

    @DefaultStringValue("Select either new document name, or a document to overwrite if you want to access an existing document")
    @Key("APNX-1-4505-002")
    String APNX_1_4505_002();

    @DefaultStringValue("The specified 'Save in Folder' doesn't exist or you do not have enough privileges to access it")
    @Key("APNX-1-4505-003")
    String APNX_1_4505_003();

    @DefaultStringValue("New document name cannot contain only blank spaces")
    @Key("APNX-1-4505-004")
    String APNX_1_4505_004();

    @DefaultStringValue("Query has failed: {0}")
    @Key("APNX-1-4505-005")
    String APNX_1_4505_005();

    @DefaultStringValue("Entity is required")
    @Key("APNX-1-4505-006")
    String APNX_1_4505_006();

    @DefaultStringValue("The specified 'Document to Update' doesn't exist or you do not have enough privileges to access it")
    @Key("APNX-1-4505-007")
    String APNX_1_4505_007();

    @DefaultStringValue("Select either new document name, or a document to update if you want to access an existing document")
    @Key("APNX-1-4505-008")
    String APNX_1_4505_008();

    @DefaultStringValue("Either selection or filters are invalid: {0}")
    @Key("APNX-1-4505-009")
    String APNX_1_4505_009();

    @DefaultStringValue("A query must not contain both a 'filter' and a 'logical expression' parameter.")
    @Key("APNX-1-4505-010")
    String APNX_1_4505_010();

    /**
     * "Less than 31" means at most 30 characters for a sheet name.
     */
    @DefaultStringValue("Sheet name must be less than 31 characters. Current character count: {0}")
    @Key("APNX-1-4505-011")
    String APNX_1_4505_011();

    @DefaultStringValue("Sheet number {0} doesn't exist in the excel document. Make sure to use a valid template.")
    @Key("APNX-1-4505-012")
    String APNX_1_4505_012();

    /**
     * Sheet numbers start at 1, so 0 or a negative value gets this message with that value as {0}.
     */
    @DefaultStringValue("Sheet number should be greater than or equal to 1. Specified value: {0}")
    @Key("APNX-1-4505-013")
    String APNX_1_4505_013();

    @DefaultStringValue("Starting cell is invalid. Specified value: {0}")
    @Key("APNX-1-4505-014")
    String APNX_1_4505_014();

    @DefaultStringValue("Email subject and email message are required in order to send the exported file to an email address")
    @Key("APNX-1-4505-015")
    String APNX_1_4505_015();

    @DefaultStringValue("Invalid email recipients. The specified group is empty: {0}")
    @Key("APNX-1-4505-016")
    String APNX_1_4505_016();

    @DefaultStringValue("Invalid email recipients. The specified user or group does not exist, has been deleted or deactivated, or you don't have sufficient privileges to view the user")
    @Key("APNX-1-4505-017")
    String APNX_1_4505_017();

    @DefaultStringValue("A query must not contain both a 'selection' and an 'aggregation' parameter.")
    @Key("APNX-1-4505-018")
    String APNX_1_4505_018();

    @DefaultStringValue("Filters field must be of type QueryFilter or LogicalExpression")
    @Key("APNX-1-4505-019")
    String APNX_1_4505_019();

    @DefaultStringValue("Custom header cells are required when custom header values are provided.")
    @Key("APNX-1-4505-020")
    String APNX_1_4505_020();

    @DefaultStringValue("Custom header values are required when custom header cells are provided.")
    @Key("APNX-1-4505-021")
    String APNX_1_4505_021();

    @DefaultStringValue("The custom header cells and custom header values arrays must have the same length.")
    @Key("APNX-1-4505-022")
    String APNX_1_4505_022();

    @DefaultStringValue("There is at least one invalid custom header cell: {0}.")
    @Key("APNX-1-4505-023")
    String APNX_1_4505_023();

    @DefaultStringValue("Custom headers can't be located below the starting cell. Otherwise, they would be overwritten by data being exported.")
    @Key("APNX-1-4505-024")
    String APNX_1_4505_024();

    @DefaultStringValue("The export operation has been aborted due to insufficient memory. Consider filtering your data, or reducing the number of columns being fetched if you are trying to export a large data set.")
    @Key("APNX-1-4505-025")
    String APNX_1_4505_025();

    @DefaultStringValue("Error accessing data store entity: {0}. Please contact a system administrator for additional details.")
    @Key("APNX-1-4505-026")
    String APNX_1_4505_026();

    /**
     * The escaped quotes print as plain double quotes. The list of delimiters is fixed text, so
     * adding a delimiter elsewhere means updating this message too.
     */
    @DefaultStringValue("Invalid csv delimiter {0}. A CSV delimiter must be one of the following values: \"TAB\", \"COMMA\", \"SEMICOLON\", \"SPACE\",  \"PIPE\", \"CARET\"")
    @Key("APNX-1-4505-027")
    String APNX_1_4505_027();

    /**
     * The listed formats are fixed text; keep them in step with the formats actually accepted.
     */
    @DefaultStringValue("Invalid output format {0}. The output format must be one of the following values: \"EXCEL\", \"CSV\"")
    @Key("APNX-1-4505-028")
    String APNX_1_4505_028();

    @DefaultStringValue("The selected document to update is not of type {0}")
    @Key("APNX-1-4505-029")
    String APNX_1_4505_029();

    @DefaultStringValue("A sheet with this name already exists: {0}. Please enter a unique name.")
    @Key("APNX-1-4505-030")
    String APNX_1_4505_030();

    @DefaultStringValue("The process does not exist, has been deleted, or you do not have permission to start it.")
    @Key("APNX-1-4505-031")
    String APNX_1_4505_031();

    @DefaultStringValue("'Save in Folder' is required when creating a new document.")
    @Key("APNX-1-4505-032")
    String APNX_1_4505_032();

    @DefaultStringValue("Custom cell positions are required when custom cell values are provided.")
    @Key("APNX-1-4505-033")
    String APNX_1_4505_033();

    @DefaultStringValue("Custom cell values are required when custom cell positions are provided.")
    @Key("APNX-1-4505-034")
    String APNX_1_4505_034();

    @DefaultStringValue("The custom cell positions and custom cell values arrays must have the same length.")
    @Key("APNX-1-4505-035")
    String APNX_1_4505_035();

    @DefaultStringValue("There is at least one invalid custom cell position: {0}.")
    @Key("APNX-1-4505-036")
    String APNX_1_4505_036();

}
