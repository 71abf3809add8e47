/*
 * Checks jdatabase, a flat-file table that calls back into the module that owns it, by asserting
 * on the file's raw lines and on the order of those callbacks. Before each test, a fresh temporary
 * folder gets t.db opened in work area 0 with the fields Name and City, and messages are turned
 * on. Module stands in for the owner. Its _putfields_0 supplies the values that addRecord and
 * updateRecord write. The other subs log into calls, so a test can assert exactly which reads,
 * clears and messages happened.
 */
package b4j.example;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class jdatabaseTest {
    /** The module that owns the class: its subs are called back by name. */
    public static class Module {
        /**
         * Set by newDb before _initialize, so the callbacks act on the same instance that is
         * calling them.
         */
        jdatabase db;
        /**
         * Copied into the fields by _putfields_0, so tests set these before add or _updaterecord.
         */
        String name = "", city = "";
        /**
         * Callback log in order: "get:" plus Name for each read, "clear" for an empty table, and
         * "message/seconds" for each message.
         */
        final List<String> calls = new ArrayList<>();

        public String _putfields_0() throws Exception {
            // The field names differ in case from "Name" and "City", so every add also checks that
            // _putfield matches field names ignoring case.
            db._putfield("name", name);
            db._putfield("CITY", city);
            return "";
        }

        public String _getfields_0() throws Exception {
            // Logs only Name, which shows which record was current when the read happened.
            calls.add("get:" + db._getfield("Name"));
            return "";
        }

        public String _clearfields_0() {
            calls.add("clear");
            return "";
        }

        public String _dbtoastmessage(String message, int seconds) {
            // Every message the tests expect carries 3 seconds.
            calls.add(message + "/" + seconds);
            return "";
        }
    }

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    String dir;
    Module module;
    jdatabase db;

    @Before
    public void open() throws Exception {
        // The path has no trailing slash, yet _filepath_ is expected to report it with "/"
        // appended.
        dir = tmp.getRoot().getPath();
        module = new Module();
        db = newDb(module);
        db._usectoast = true;
    }

    jdatabase newDb(Module m) throws Exception {
        jdatabase d = new jdatabase();
        m.db = d;
        d._initialize(null, m);
        // Opens t.db if it already exists: pointersAcrossRuns uses this to open the same file from
        // a second instance and find its three records.
        d._createdatabase(0, "t.db", dir, new String[]{"Name", "City"});
        return d;
    }

    void add(String name, String city) throws Exception {
        module.name = name;
        module.city = city;
        db._addrecord();
    }

    /**
     * Added out of order, so the sorted file holds Ann, Bob, Cid. The log is cleared so each test
     * sees only its own callbacks.
     */
    void addThree() throws Exception {
        add("Bob", "Rome");
        add("Ann", "Paris");
        add("Cid", "Oslo");
        module.calls.clear();
    }

    List<String> lines() throws Exception {
        // One record per line, which lets tests check the stored format and the record count
        // directly.
        return Files.readAllLines(new File(dir, "t.db").toPath());
    }

    @Test
    public void workAreasAndStructure() throws Exception {
        // Creating area 1 also makes it current, and _getfieldnames lists only the user's fields,
        // without *Rec_ID.
        db._createdatabase(1, "u.db", dir, new String[]{"A", "B", "C"});
        assertArrayEquals(new String[]{"A", "B", "C"}, db._getfieldnames());
        assertEquals(3, db._activefields());
        assertEquals("u.db", db._filename_());
        db._selectworkarea(0);
        assertEquals(dir + "/", db._filepath_());
        assertEquals("t.db", db._filename_());
        // _getfieldname is zero-based, so 1 gives City; 2 and -1 fall outside the two fields.
        assertEquals("City", db._getfieldname(1));
        assertEquals("Invalid Field Number", db._getfieldname(2));
        assertEquals("Invalid Field Number", db._getfieldname(-1));
        // Area 5 and area 10 are expected to change nothing: t.db in area 0 stays current with its
        // 2 fields.
        db._selectworkarea(5);
        db._createdatabase(10, "x.db", dir, new String[]{"X"});
        assertEquals("t.db", db._filename_());
        assertEquals(2, db._activefields());

        // Fields are numbered from 1, and *Rec_ID always comes after the user's fields, here as
        // Field:3.
        assertEquals("Name: t.db\nPath: " + dir + "/\nField:1 - Name\nField:2 - City\nField:3 - *Rec_ID\n",
                db._getstructure());
        // _getstructure2 describes area 1 without selecting it; with A, B and C, *Rec_ID is
        // Field:4.
        assertTrue(db._getstructure2(1).startsWith("Name: u.db\n"));
        assertTrue(db._getstructure2(1).endsWith("Field:3 - C\nField:4 - *Rec_ID\n"));
        assertEquals("ERROR: Field [Nope] not found...\n\nField:1 - Name\nField:2 - City\nField:3 - *Rec_ID\n",
                db._getstructure3("Nope"));
    }

    @Test
    public void addRecordSortsAndTakesAFreshId() throws Exception {
        // id.db lives in the process's working folder, not the temporary one, so the last id
        // outlives the test. Expected ids are therefore relative: if it holds 41, bob gets 42, Ann
        // gets 43, and the file then holds 43.
        File idFile = new File("id.db");
        int id = idFile.exists() ? Integer.parseInt(Files.readString(idFile.toPath())) : 0;
        add("bob", "Rome");
        add("Ann", "Paris");
        // Char 255 separates the fields and also ends each line after the id.
        char sc = 255;
        // Lines are stored sorted, so Ann comes first though it was added second.
        assertEquals(Arrays.asList("Ann" + sc + "Paris" + sc + (id + 2) + sc, "bob" + sc + "Rome" + sc + (id + 1) + sc),
                lines());
        assertEquals(String.valueOf(id + 2), Files.readString(idFile.toPath()));
        assertEquals("Ann", db._getfield("Name"));
        // The newly added record becomes current: after sorting, Ann sits at pointer "1".
        assertEquals("1", db._record_pointer());
        // Each add shows "Record Added" for 3 seconds, then reads the new record back.
        assertEquals(Arrays.asList("Record Added/3", "get:bob", "Record Added/3", "get:Ann"), module.calls);

        module.calls.clear();
        // A Name of only spaces is rejected: no line is written and no callback or message
        // happens.
        add("  ", "Nowhere");
        assertEquals(2, lines().size());
        assertEquals(Arrays.asList(), module.calls);
    }

    @Test
    public void multiLineFieldKeepsItsLineBreaks() throws Exception {
        // A field whose name starts with ">" holds several lines.
        db._createdatabase(0, "t.db", dir, new String[]{"Name", ">Notes"});
        db._putfield(">Notes", "one\ntwo");
        add("Ann", "");
        db._putfield(">Notes", "one\ntwo");
        module.name = "Ann";
        // Same Name as the record just added, and the file still has one line, so the update
        // replaced that record in place.
        db._updaterecord();
        assertEquals(1, lines().size());
        // The line break is stored as char 245, so the record stays on one line of the file and
        // reads back with "\n".
        assertTrue(lines().get(0).contains("one" + (char) 245 + "two"));
        db._firstrecord();
        assertEquals("one\ntwo", db._getfield(">notes"));
    }

    @Test
    public void readAndSetFields() throws Exception {
        // On an empty table _getrecord calls _clearfields_0 instead of _getfields_0.
        db._getrecord();
        assertEquals(Arrays.asList("clear"), module.calls);
        db._putfield("nAmE", "Zed");
        assertEquals("Zed", db._getfield("NAME"));
        assertEquals("", db._getfield("Nope"));
        add("Ann", "Paris");
        module.calls.clear();
        db._getrecord();
        assertEquals(Arrays.asList("get:Ann"), module.calls);
        assertEquals("Paris", db._getfield("city"));
    }

    @Test
    public void moveThroughTheTable() throws Exception {
        addThree();
        db._firstrecord();
        assertEquals("Ann", db._getfield("Name"));
        // _bof is true on the first record and _eof on the last one, not only past it.
        assertTrue(db._bof());
        assertFalse(db._eof());
        db._nextrecord();
        assertEquals("Bob", db._getfield("Name"));
        db._lastrecord();
        assertEquals("Cid", db._getfield("Name"));
        assertTrue(db._eof());
        assertFalse(db._bof());
        // At the last record this only gives the end-of-file message; the pointer stays at 3, so
        // _previousrecord lands on Bob.
        db._nextrecord();
        db._previousrecord();
        assertEquals("Bob", db._getfield("Name"));
        assertFalse(db._eof());
        assertEquals(3, db._record_count());
        assertEquals("2", db._record_pointer());
        // _set_pointer takes a zero-based index, while _record_pointer reports a one-based string.
        // So 0 selects record "1" with no callback, and 3 is out of range for three records and
        // gives "Invalid Pointer Passed".
        db._set_pointer(0);
        assertEquals("1", db._record_pointer());
        db._set_pointer(3);
        assertEquals("1", db._record_pointer());
        db._previousrecord();
        assertTrue(db._bof());
        assertEquals(Arrays.asList("get:Ann", "get:Bob", "get:Cid", "No More Records, End Of File/3", "get:Bob",
                "Invalid Pointer Passed/3", "No More Records, Beginning Of File/3"), module.calls);
    }

    @Test
    public void find() throws Exception {
        addThree();
        // Matches Name after trimming and ignoring case. "Paris", a City value, finds nothing and
        // leaves Ann current.
        db._findexact(" ann ");
        assertEquals("Ann", db._getfield("Name"));
        db._findexact("Paris");
        assertEquals("Ann", db._getfield("Name"));
        assertEquals(Arrays.asList("get:Ann", "No Match Was Found/3"), module.calls);
        // _findrecord matches part of any field ignoring case, moves to the hit (Cid, pointer "3")
        // and returns whether one was found.
        assertTrue(db._findrecord("OSL"));
        assertEquals("Cid", db._getfield("Name"));
        assertEquals("3", db._record_pointer());
        assertFalse(db._findrecord("zzz"));
    }

    @Test
    public void updateKeepsTheId() throws Exception {
        addThree();
        db._findexact("bob");
        String id = db._getfield("*Rec_ID");
        module.name = "Abe";
        module.city = "Oslo";
        db._updaterecord();
        char sc = 255;
        // The updated record keeps its id, is re-sorted to the first line, and the pointer follows
        // it to "1".
        assertEquals("Abe" + sc + "Oslo" + sc + id + sc, lines().get(0));
        assertEquals(3, lines().size());
        assertEquals("Abe", db._getfield("Name"));
        assertEquals("1", db._record_pointer());
    }

    @Test
    public void deleteKeepsThePointerOnARecord() throws Exception {
        addThree();
        db._lastrecord();
        // Deleting the last of three moves the pointer back to "2", Bob. Deleting the first leaves
        // Bob current. Deleting the only record leaves pointer "0".
        db._deleterecord();
        assertEquals(2, lines().size());
        assertEquals("2", db._record_pointer());
        assertEquals("Bob", db._getfield("Name"));
        db._firstrecord();
        db._deleterecord();
        assertEquals("Bob", db._getfield("Name"));
        db._deleterecord();
        assertEquals(0, lines().size());
        assertEquals(0, db._record_count());
        assertEquals("0", db._record_pointer());
    }

    @Test
    public void pullList() throws Exception {
        // An empty table gives null rather than an empty list.
        assertNull(db._pulllist(new String[]{"City"}, ""));
        addThree();
        anywheresoftware.b4a.objects.collections.List list = db._pulllist(new String[]{"City"}, "");
        assertEquals(3, list.getSize());
        // Values come in the file's sorted order, so Ann's Paris comes first.
        assertEquals("Paris", list.Get(0));
        // Several fields are joined with " - ", and the filter matches part of a line ignoring
        // case, so "ROM" keeps only Bob.
        list = db._pulllist(new String[]{"Name", "City"}, "ROM");
        assertEquals(1, list.getSize());
        assertEquals("Bob - Rome", list.Get(0));
        assertEquals("Ann - Paris|Bob - Rome|Cid - Oslo", db._listrecords("|", new String[]{"Name", "City"}));
    }

    @Test
    public void generateRecords() throws Exception {
        add("Ann", "Paris");
        // The count is passed as text. Each generated record has 10 lowercase letters per field
        // and a numeric id.
        db._generaterecords("3");
        List<String> lines = lines();
        assertEquals(4, lines.size());
        char sc = 255;
        for (String line : lines.subList(1, 4)) assertTrue(line, line.matches("[a-z]{10}" + sc + "[a-z]{10}" + sc + "\\d+" + sc));
        assertEquals(4, db._record_count());
    }

    @Test
    public void pointersAcrossRuns() throws Exception {
        addThree();
        db._lastrecord();
        Module second = new Module();
        jdatabase again = newDb(second);
        // A new instance starts at pointer "1". _resetpointers brings back "3", the position left
        // by the first instance's _lastrecord.
        assertEquals("1", again._record_pointer());
        again._resetpointers();
        assertEquals("3", again._record_pointer());
        again._getrecord();
        assertEquals("Cid", again._getfield("Name"));
    }

    @Test
    public void messagesOnlyWithUseCToast() throws Exception {
        // With this off, no messages are sent even for an add, a move past the end or a bad
        // pointer, but reads still happen.
        db._usectoast = false;
        add("Ann", "Paris");
        db._nextrecord();
        db._set_pointer(9);
        assertEquals(Arrays.asList("get:Ann"), module.calls);
    }

    @Test
    public void textHelpers() throws Exception {
        // _at is zero-based, while _mid starts at 1: ("abcdef", 2, 3) gives "bcd". _left clamps to
        // the text's length.
        assertEquals(2, db._at("abc", "c"));
        assertEquals("abc", db._left("abc", 5));
        assertEquals("bc", db._right("abc", 2));
        assertEquals("bcd", db._mid("abcdef", 2, 3));
        assertEquals("a ", db._ltrim("  a "));
        assertEquals(" a", db._rtrim(" a  "));
        // The arguments are text, new and old: "-" is replaced by "+". _stuff2 inserts at index 2.
        assertEquals("a+b", db._stuff("a-b", "+", "-"));
        assertEquals("abXcd", db._stuff2("abcd", "X", 2));
        assertEquals("   ", db._space(3));
        // Reads leading digits, so "12kg" gives 12 and text with no leading digits gives 0.
        assertEquals(12, db._val("12kg"));
        assertEquals(0, db._val("abc"));
        // The condition is passed as the text "true" or "false".
        assertEquals("y", db._iif("true", "y", "n"));
        assertEquals("n", db._iif("false", "y", "n"));
        assertTrue(db._empty(" "));
        assertFalse(db._empty("x"));
    }

    @Test
    public void dateHelpers() throws Exception {
        // Dates are MM/dd/yyyy, and adding days crosses month ends: January 30 plus 3 is February
        // 2.
        assertEquals("02/02/2024", db._datenew("01/30/2024", 3));
        assertEquals("01/27/2024", db._datenew("01/30/2024", -3));
        // The first date minus the second, in days.
        assertEquals(3, db._datenod("02/02/2024", "01/30/2024"));
        assertEquals(-3, db._datenod("01/30/2024", "02/02/2024"));
        assertTrue(db._validdate("12/31/2023"));
        assertFalse(db._validdate("no date"));
        // True when the dates lie within the given number of days: 3 days apart passes for 3 but
        // not for 2, and an unparsable date gives false.
        assertTrue(db._searchdate("01/30/2024", "02/02/2024", 3));
        assertFalse(db._searchdate("01/30/2024", "02/02/2024", 2));
        assertFalse(db._searchdate("01/30/2024", "no date", 9));
    }

    @Test
    public void fileHelpers() throws Exception {
        tmp.newFolder("src", "sub");
        tmp.newFile("src/a.txt");
        tmp.newFile("src/sub/b.txt");
        assertTrue(db._exist(dir + "/src/a.txt"));
        assertFalse(db._exist(dir + "/src/c.txt"));
        // With false only the top-level files are copied; with true the subfolder is copied too.
        db._copydirectory(dir, "src", dir, "flat", false);
        assertTrue(new File(dir, "flat/a.txt").exists());
        assertFalse(new File(dir, "flat/sub").exists());
        db._copydirectory(dir, "src", dir, "deep", true);
        assertTrue(new File(dir, "deep/sub/b.txt").exists());
        assertTrue(db._renamefile(dir + "/src/a.txt", dir + "/src/c.txt"));
        assertTrue(new File(dir, "src/c.txt").exists());
        // Returns false when the source no longer exists.
        assertFalse(db._renamefile(dir + "/src/a.txt", dir + "/src/d.txt"));
    }
}
