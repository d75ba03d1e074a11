package com.torneno.type.refs;

/**
 * A reference to a document or a folder.
 */
public class DocumentOrFolder {
}
