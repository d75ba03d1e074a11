package com.torneno.type.model;

import com.torneno.type.TalsatraTypeLong;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import javax.xml.namespace.QName;

/*
 * Stand-in for the platform's data type model repository (backend API): the system types, each with
 * its list type, the UI data types the client reads (com/torneno/type/cdt/cdt-datatypes.txt) and the
 * record types with their fields, kept in memory, read from datatypes.properties beside this class.
 */
public class DatatypeModelRepository {

    /** A field of a record type. */
    public static class Field {
        private final String name;
        private final Long type;

        Field(String name, Long type) {
            this.name = name;
            this.type = type;
        }

        public String getName() {
            return name;
        }

        /** The field's data type id (a TalsatraTypeLong value). */
        public Long getType() {
            return type;
        }
    }

    /** A data type: a system type, a list type or a record type. */
    public static class DatatypeModel {
        private final Long id;
        private final QName qualifiedName;
        private final boolean system;
        private final List<Field> fields;
        private Long list;
        private Long typeof;

        DatatypeModel(Long id, QName qualifiedName, boolean system, List<Field> fields) {
            this.id = id;
            this.qualifiedName = qualifiedName;
            this.system = system;
            this.fields = fields;
        }

        public Long getId() {
            return id;
        }

        public QName getQualifiedName() {
            return qualifiedName;
        }

        public boolean isSystem() {
            return system;
        }

        public List<Field> getFields() {
            return Collections.unmodifiableList(fields);
        }

        /** The id of this type's list type, or null. */
        public Long getList() {
            return list;
        }

        /** For a list type, the id of its element type, else null. */
        public Long getTypeof() {
            return typeof;
        }

        /** The field with this name, ignoring case, or null. */
        public Field getField(String name) {
            for (Field f : fields) {
                if (f.getName().equalsIgnoreCase(name)) {
                    return f;
                }
            }
            return null;
        }
    }

    /** The UI data types, a system type each (see the comment at the top of the file). */
    private static final String UI_TYPES = "/com/torneno/type/cdt/cdt-datatypes.txt";
    private static final long UI_TYPE_IDS = 1000;
    private static final long UI_LIST_TYPE_IDS = 2000;
    private static final long LIST_ID_OFFSET = 100;

    private static final DatatypeModelRepository INSTANCE = new DatatypeModelRepository("datatypes.properties");

    private final Map<Long, DatatypeModel> types = new TreeMap<Long, DatatypeModel>();

    DatatypeModelRepository(String resource) {
        Properties p = new Properties();
        try (InputStream in = DatatypeModelRepository.class.getResourceAsStream(resource)) {
            p.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Map<String, Long> ids = new HashMap<String, Long>();
        for (String key : p.stringPropertyNames()) {
            String[] def = p.getProperty(key).split("\\|");
            if (key.startsWith("system.")) {
                Long id = typeId(key.substring("system.".length()));
                DatatypeModel t = add(id, QName.valueOf(def[0]), true, new ArrayList<Field>(), id + LIST_ID_OFFSET);
                ids.put(t.getQualifiedName().getLocalPart(), id);
                ids.put(t.getQualifiedName().getLocalPart() + "[]", t.getList());
            } else if (key.startsWith("record.")) {
                List<Field> fields = new ArrayList<Field>();
                for (String field : def[1].split(",")) {
                    String[] nameAndType = field.split(":");
                    fields.add(new Field(nameAndType[0].trim(), typeId(nameAndType[1].trim())));
                }
                add(Long.valueOf(key.substring("record.".length())), QName.valueOf(def[0]), false, fields, null);
            }
        }
        readUiTypes(ids);
    }

    /** Reads the UI data types: "<name>: <field> <type>, ..." a line, in the namespace of Variant. */
    private void readUiTypes(Map<String, Long> ids) {
        List<String[]> lines = new ArrayList<String[]>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
            DatatypeModelRepository.class.getResourceAsStream(UI_TYPES), StandardCharsets.UTF_8))) {
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                if (!line.startsWith("#") && !line.trim().isEmpty()) {
                    lines.add(line.split(":\\s*|,\\s*"));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (int i = 0; i < lines.size(); i++) {
            ids.put(lines.get(i)[0], UI_TYPE_IDS + i);
            ids.put(lines.get(i)[0] + "[]", UI_LIST_TYPE_IDS + i);
        }
        String namespace = getType(TalsatraTypeLong.VARIANT).getQualifiedName().getNamespaceURI();
        for (int i = 0; i < lines.size(); i++) {
            List<Field> fields = new ArrayList<Field>();
            for (int f = 1; f < lines.get(i).length; f++) {
                String[] field = lines.get(i)[f].trim().split(" ");
                fields.add(new Field(field[0], ids.get(field[1])));
            }
            add(UI_TYPE_IDS + i, new QName(namespace, lines.get(i)[0]), true, fields, UI_LIST_TYPE_IDS + i);
        }
    }

    /** Adds a type and, when it has one, its list type (named after it with "List"). */
    private DatatypeModel add(Long id, QName name, boolean system, List<Field> fields, Long list) {
        DatatypeModel t = new DatatypeModel(id, name, system, fields);
        types.put(id, t);
        if (list != null) {
            t.list = list;
            DatatypeModel listType = new DatatypeModel(list,
                new QName(name.getNamespaceURI(), name.getLocalPart() + "List"), true, new ArrayList<Field>());
            listType.typeof = id;
            types.put(list, listType);
        }
        return t;
    }

    public static DatatypeModelRepository getInstance() {
        return INSTANCE;
    }

    /** The type with this id, or null. */
    public DatatypeModel getType(Long id) {
        return id == null ? null : types.get(id);
    }

    /** The type with this qualified name, or null. */
    public DatatypeModel getType(QName qualifiedName) {
        for (DatatypeModel t : types.values()) {
            if (t.getQualifiedName().equals(qualifiedName)) {
                return t;
            }
        }
        return null;
    }

    /** The system types (system) or the record types (!system), by id. */
    public List<DatatypeModel> getTypes(boolean system) {
        List<DatatypeModel> list = new ArrayList<DatatypeModel>();
        for (DatatypeModel t : types.values()) {
            if (t.isSystem() == system) {
                list.add(t);
            }
        }
        return list;
    }

    /** The value of the TalsatraTypeLong constant with this name. */
    private static Long typeId(String constant) {
        try {
            return (Long) TalsatraTypeLong.class.getField(constant).get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No system type " + constant, e);
        }
    }
}
