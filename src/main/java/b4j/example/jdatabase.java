/*
 * Keeps a small flat-file database: each table is a text file with one record per line, and each
 * line holds its field values joined and ended by the separator in _sc, with a numeric record id
 * as the last field. Up to ten work areas (0 to 9) each remember a table's file name, path, field
 * names, record count and pointer. _selectworkarea copies one work area into the shared fields
 * _filename, _filepath, _fieldn and _field, which every record method then reads and writes.
 * Callers are expected to run _initialize, then _createdatabase for each table, then navigation
 * (_firstrecord, _nextrecord, _findrecord) and edits (_putfield, _addrecord, _updaterecord,
 * _deleterecord). Values move to and from the caller's module through optional subs named
 * PutFields_N, GetFields_N and ClearFields_N, where N is the active work area; pointers are saved
 * in dbps.db and ids in id.db.
 */
package b4j.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.agraham.reflection.Reflection;

/**
 * Each instance is one database session, holding its own ten work areas and one current record in
 * its fields.
 */
public class jdatabase extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table loaded by the first instance is reused by every later instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	
    /**
     * Holds one filter condition as four strings; _class_globals creates and initializes four of
     * them.
     */
    public static class _dbfilters{
		public boolean IsInitialized;
		public String FieldName;
		public String Comparator;
		public String FilterValue;
		public String Xor;

		public void Initialize() {
         IsInitialized = true;
 		FieldName = "";
		Comparator = "";
		FilterValue = "";
		Xor = "";
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
/**
 * Per-work-area state: file name, path with a trailing slash, field names, and the last saved
 * pointer and record count.
 */
public static class _datadetails{
		public boolean IsInitialized;
		public String WAFileName;
		public String WAFilePath;
		public String[] WAField;
		public int WAPointer;
		public int WARecordCount;

		public void Initialize() {
         IsInitialized = true;
 		WAFileName = "";
		WAFilePath = "";
		// The 100 slots limit a table's size: _createdatabase stores the short names plus *Rec_ID,
		// so at most 99 short names fit.
		WAField = new String[100];
		java.util.Arrays.fill(WAField,0,WAField.length,"");
		WAPointer = 0;
		WARecordCount = 0;
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}	

	/**
	 * Builds the BA object only on the first call for this instance; the class_globals event is
	 * raised on every call.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4a.StandardBA("b4j.example", "b4j.example.jdatabase", this);
			// Loads the sub table by reflection once per class and then shares it through the
			// static htSubs.
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
			ba.htSubs = htSubs;
            if (ba.getClass().getName().endsWith("ShellBA")) {
               
                ba.raiseEvent2(null, true, "CREATE", true, "b4j.example.jdatabase", ba);
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
/**
 * Turns the toast messages of _deleterecord, _findexact, _nextrecord and _previousrecord on or
 * off; _setmessages changes it.
 */
public boolean _mmess = false;
public Object _mymodule = null;
/**
 * Number of lines in the active file as last read; _initialize sets it to -1 until a file is read.
 */
public int _recordcount = 0;
/**
 * Field separator, set in _initialize; it also ends every record line.
 */
public String _sc = "";
/**
 * Zero-based index of the current line in the active file; -1 means no current record.
 */
public int _pointer = 0;
public String _filepath = "";
public String _filename = "";
public anywheresoftware.b4a.objects.collections.List _filelist = null;
/**
 * Values of the current record; after _selectworkarea it has one slot per field plus one for the
 * id.
 */
public String[] _field = null;
/**
 * Field names of the active work area, index for index with _field; the last slot holds *Rec_ID.
 */
public String[] _fieldn = null;
public int _workarea = 0;
/**
 * User field count per work area, not counting the id field.
 */
public int[] _n_of_f = null;
public boolean _usectoast = false;
public boolean _meof = false;
public boolean _mbof = false;
public b4j.example.jdatabase._dbfilters[] _filters = null;
public b4j.example.jdatabase._datadetails[] _dbworkarea = null;

/**
 * Loops that run to this value inclusive also reach the id slot, which sits at this index.
 */
public int  _activefields() throws Exception{
return _n_of_f[_workarea];
}
/**
 * Appends the current field values as a new line, sorts the file and makes the new line the
 * current record.
 */
public String  _addrecord() throws Exception{
String _tmpnewrecord = "";
 int _i = 0;
anywheresoftware.b4a.objects.collections.List _tmprecords = null;
 // Lets the caller's module copy its input into _field (through _putfield) before the line is
 // built.
 if (__c.SubExists(ba,_mymodule,"PutFields_"+BA.NumberToString(_workarea))==__c.True) { 
__c.CallSubNew(ba,_mymodule,"PutFields_"+BA.NumberToString(_workarea));
 };
// A record whose first field is blank after trimming is not saved.
if (_empty(_field[(int) (0)])) { 
return "";
 };
_toastmessageshowdb("Record Added",__c.False);
_tmpnewrecord = "";
_i = 0;
_tmprecords = new anywheresoftware.b4a.objects.collections.List();
_tmprecords.Initialize();
if (_exist(_filepath+_filename)) { 
_tmprecords = __c.File.ReadList(_filepath,_filename);
 };
_tmpnewrecord = "";
{
final int step5 = 1;
// Stops before the id slot; a fresh id from _getid is appended instead.
final int limit5 = (int) (_n_of_f[_workarea]-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
// multi-line fields store line breaks as Chr(245)
if (_left(_fieldn[_i],(long) (1)).equals(">")) { 
_field[_i] = _field[_i].replace(__c.CRLF,BA.ObjectToString(__c.Chr(((int)245))));
 };
_tmpnewrecord = _tmpnewrecord+_field[_i]+_sc;
 }
};
_tmpnewrecord = _tmpnewrecord+BA.NumberToString(_getid())+_sc;
_tmprecords.Add((Object)(_tmpnewrecord));
// Taken before sorting; the count is the same either way.
_recordcount = _tmprecords.getSize();
// Sorting moves the new line, so its index is unknown until the search below.
_tmprecords.SortCaseInsensitive(__c.True);
__c.File.WriteList(_filepath,_filename,_tmprecords);
_tmprecords.Clear();
// Searches for the full text just written, which includes its unique id, to set _pointer to the
// sorted position.
_findrecord(_trim(_tmpnewrecord));
return "";
}
/**
 * Zero-based position of the first match, or -1 when absent.
 */
public int  _at(String _text,String _searchfor) throws Exception{
return _text.indexOf(_searchfor);
}
public boolean  _bof() throws Exception{
return _mbof;
}
/**
 * Resets every field; _field and _fieldn get two empty slots until _selectworkarea sizes them for
 * a table.
 */
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_mmess = false;
_mymodule = new Object();
_recordcount = 0;
_sc = "";
_pointer = 0;
_filepath = "";
_filename = "";
_filelist = new anywheresoftware.b4a.objects.collections.List();
_field = new String[(int) (2)];
java.util.Arrays.fill(_field,0,_field.length,"");
_fieldn = new String[(int) (2)];
java.util.Arrays.fill(_fieldn,0,_fieldn.length,"");
_workarea = 0;
// Ten entries, one per work area, matching the 0 to 9 range checked by _createdatabase and
// _selectworkarea.
_n_of_f = new int[(int) (10)];
_usectoast = false;
_meof = false;
_mbof = false;
_filters = new b4j.example.jdatabase._dbfilters[(int) (4)];
{
int d0 = _filters.length;
for (int i0 = 0;i0 < d0;i0++) {
_filters[i0] = new b4j.example.jdatabase._dbfilters();
}
}
_filters[0].Initialize();
_filters[1].Initialize();
_filters[2].Initialize();
_filters[3].Initialize();
_dbworkarea = new b4j.example.jdatabase._datadetails[(int) (10)];
{
int d0 = _dbworkarea.length;
for (int i0 = 0;i0 < d0;i0++) {
_dbworkarea[i0] = new b4j.example.jdatabase._datadetails();
}
}
_dbworkarea[0].Initialize();
_dbworkarea[1].Initialize();
_dbworkarea[2].Initialize();
_dbworkarea[3].Initialize();
_dbworkarea[4].Initialize();
_dbworkarea[5].Initialize();
_dbworkarea[6].Initialize();
_dbworkarea[7].Initialize();
_dbworkarea[8].Initialize();
_dbworkarea[9].Initialize();
return "";
}
/**
 * Copies the files of source/sourceDirectory into destination/destinationDirectory, recursing into
 * subfolders only when includeSubDirs is true.
 */
public String  _copydirectory(String _source,String _sourcedirectory,String _destination,String _destinationdirectory,boolean _includesubdirs) throws Exception{
anywheresoftware.b4a.objects.collections.List _sourcefiles = null;
String _tfile = "";
int _fi = 0;
_sourcefiles = new anywheresoftware.b4a.objects.collections.List();
// Creates the target folder only when it is missing and a folder name was given.
if (__c.File.Exists(_destination,_destinationdirectory)!=__c.True) { 
if (_empty(_destinationdirectory)==__c.False) { 
__c.File.MakeDir(_destination,_destinationdirectory);};
 };
_sourcefiles.Initialize();
_tfile = "";
// A slash is inserted only when the folder name is not blank; for source "data" and folder "img"
// the listing is of "data/img".
_sourcefiles = __c.File.ListFiles(_source+_iif(BA.ObjectToString(_empty(_sourcedirectory)==__c.False),"/","")+_sourcedirectory);
if (_sourcefiles.getSize()>0) { 
{
final int step5 = 1;
final int limit5 = (int) (_sourcefiles.getSize()-1);
_fi = (int) (0) ;
for (;_fi <= limit5 ;_fi = _fi + step5 ) {
_tfile = BA.ObjectToString(_sourcefiles.Get(_fi));
// Each entry is classed as folder or file by checking it inside the source folder.
if (__c.File.IsDirectory(_source+_iif(BA.ObjectToString((_len(_trim(_sourcedirectory))>0)),"/","")+_sourcedirectory,_tfile)) { 
if (_includesubdirs) { 
// Recurses with the subfolder name as both source and destination folder, so the tree shape is
// kept.
_copydirectory(_source+_iif(BA.ObjectToString((_len(_trim(_sourcedirectory))>0)),"/","")+_sourcedirectory,_tfile,_destination+_iif(BA.ObjectToString((_len(_trim(_destinationdirectory))>0)),"/","")+_destinationdirectory,_tfile,_includesubdirs); };
 }else {
__c.File.Copy(_source+_iif(BA.ObjectToString((_len(_trim(_sourcedirectory))>0)),"/","")+_sourcedirectory,_tfile,_destination+_iif(BA.ObjectToString((_len(_trim(_destinationdirectory))>0)),"/","")+_destinationdirectory,_tfile);
 };
 }
};
 };
return "";
}
/**
 * Defines a table in a work area; for shortNames {"Name", ">Notes"} the names become {"Name",
 * ">Notes", "*Rec_ID"} and the field count is 2.
 */
public String  _createdatabase(int _ndbworkarea,String _filename,String _filepath,String[] _shortnames) throws Exception{
String[] _nfields = null;
int _i = 0;
_nfields = new String[(int) (_shortnames.length+1)];
java.util.Arrays.fill(_nfields,0,_nfields.length,"");
{
final int step3 = 1;
final int limit3 = (int) (_nfields.length-2);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_nfields[_i] = _shortnames[_i];
 }
};
// the last field always holds the record id
_nfields[(int) (_nfields.length-1)] = "*Rec_ID";
// Work area numbers outside 0 to 9 are ignored and nothing is stored.
if (_ndbworkarea>=0 && _ndbworkarea<=9) { 
_n_of_f[_ndbworkarea] = (int) (_nfields.length-1);
_dbworkarea[_ndbworkarea].WAFileName = _filename;
// The trailing slash lets the other methods build the full file name as _filepath + _filename.
_dbworkarea[_ndbworkarea].WAFilePath = _filepath+"/";
{
final int step13 = 1;
final int limit13 = (int) (_nfields.length-1);
_i = (int) (0) ;
for (;_i <= limit13 ;_i = _i + step13 ) {
_dbworkarea[_ndbworkarea].WAField[_i] = _nfields[_i];
 }
};
// Makes the new table active at once, loading its record count and saved pointer.
_selectworkarea(_ndbworkarea);
 };
return "";
}
public String  _date() throws Exception{
return __c.DateTime.Date(__c.DateTime.getNow());
}
/**
 * Parses the date, adds nDays (negative values go back) and formats the result with the current
 * date format.
 */
public String  _datenew(String _mdate,int _ndays) throws Exception{
return __c.DateTime.Date(__c.DateTime.Add(__c.DateTime.DateParse(_mdate),(int) (0),(int) (0),_ndays));
}
/**
 * Whole days from date2 to date1, truncated; date1 ten days after date2 gives 10, ten days before
 * gives -10.
 */
public int  _datenod(String _ndate1,String _ndate2) throws Exception{
return (int) ((__c.DateTime.DateParse(_ndate1)-__c.DateTime.DateParse(_ndate2))/(double)__c.DateTime.TicksPerDay);
}
/**
 * Reads the active file's line count into the work area and chooses _pointer for it.
 */
public String  _dbwaupdate() throws Exception{
anywheresoftware.b4a.objects.collections.List _tmplist = null;
_tmplist = new anywheresoftware.b4a.objects.collections.List();
if (_exist(_filepath+_filename)) { 
_tmplist = __c.File.ReadList(_filepath,_filename);
_recordcount = _tmplist.getSize();
_dbworkarea[_workarea].WARecordCount = _recordcount;
// A pointer still at -1 moves to the first line when the file has lines.
if (_pointer<0 && _recordcount>0) { 
_pointer = (int) (0);
_dbworkarea[_workarea].WAPointer = _pointer;
 }else if(_dbworkarea[_workarea].WAPointer>-1 && _dbworkarea[_workarea].WAPointer<=_recordcount-1) { 
_pointer = _dbworkarea[_workarea].WAPointer;
 };
_tmplist.Clear();
 };
return "";
}
/**
 * Removes the line at _pointer, saves the file and then shows the record now at the same or the
 * last position.
 */
public String  _deleterecord() throws Exception{
anywheresoftware.b4a.objects.collections.List _tmprecords = null;
_tmprecords = new anywheresoftware.b4a.objects.collections.List();
if (_exist(_filepath+_filename)) { 
_tmprecords.Initialize();
_tmprecords = __c.File.ReadList(_filepath,_filename);
if (_tmprecords.getSize()<1) { 
_tmprecords.Clear();
return "";
 };
if (_mmess) { 
_toastmessageshowdb("Record Deleted",__c.False);};
// Assumes _pointer indexes an existing line.
_tmprecords.RemoveAt(_pointer);
_recordcount = _tmprecords.getSize();
__c.File.WriteList(_filepath,_filename,_tmprecords);
// With no lines left the pointer becomes -1 and is saved, so navigation starts from nothing.
if (_tmprecords.getSize()<=0) { 
if (_mmess) { 
BA.NumberToString(1);};
_tmprecords.Clear();
_recordcount = (int) (0);
_pointer = (int) (-1);
_updatepointers();
return "";
 };
// Keeps the pointer inside the shortened list: with 5 lines and pointer 4, one deletion leaves 4
// lines and the pointer becomes 3; with pointer 1 it stays 1 and now shows the line that followed.
if (_pointer>=_tmprecords.getSize()-1) { 
_pointer = (int) (_tmprecords.getSize()-1);
 };
_tmprecords.Clear();
_updatepointers();
_getrecord();
 }else {
if (_mmess) { 
BA.NumberToString(1);};
 };
return "";
}
/**
 * True for null-free strings that are empty or only whitespace.
 */
public boolean  _empty(String _text) throws Exception{
if (_len(_trim(_text))<1) { 
return __c.True;}
else {
return __c.False;}
}
public boolean  _eof() throws Exception{
return _meof;
}
/**
 * Passes an empty folder, so the argument must already be the full path.
 */
public boolean  _exist(String _file) throws Exception{
if (__c.File.Exists("",_file)) { 
return __c.True;}
else {
return __c.False;}
}
public String  _filename_() throws Exception{
return _filename;
}
public String  _filepath_() throws Exception{
return _filepath;
}
/**
 * Moves to the first line whose first field equals the key, ignoring case; a key matching no line
 * leaves _pointer unchanged.
 */
public String  _findexact(String _findex) throws Exception{
anywheresoftware.b4a.objects.collections.List _tmprecords = null;
String _nfi = "";
String _xpos = "";
int _xpos1 = 0;
int _i = 0;
if (_exist(_filepath+_filename)) { 
_tmprecords = new anywheresoftware.b4a.objects.collections.List();
// The key is lowercased and trimmed, while the field it is compared with is only lowercased.
_nfi = _trim(_findex.toLowerCase());
_tmprecords = __c.File.ReadList(_filepath,_filename);
_recordcount = _tmprecords.getSize();
_xpos = "";
_xpos1 = (int) (-1);
{
final int step7 = 1;
final int limit7 = (int) (_tmprecords.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
// compares only the first field of each record
_xpos = _left(BA.ObjectToString(_tmprecords.Get(_i)),_at(BA.ObjectToString(_tmprecords.Get(_i)),_sc));
if (_xpos.toLowerCase().equals(_nfi)) { 
_xpos1 = (int) (1);
 }else {
_xpos1 = (int) (-1);
 };
if (_xpos1>-1) { 
_pointer = _i;
_updatepointers();
_getrecord();
return "";
 };
 }
};
if (_mmess) { 
_toastmessageshowdb("No Match Was Found",__c.False);};
 }else {
if (_mmess) { 
BA.NumberToString(1);};
 };
return "";
}
/**
 * Moves to the first line containing the text anywhere, ignoring case, and returns whether one was
 * found.
 */
public boolean  _findrecord(String _findex) throws Exception{
anywheresoftware.b4a.objects.collections.List _tmprecords = null;
String _nfi = "";
int _xpos1 = 0;
int _i = 0;
if (_exist(_filepath+_filename)) { 
_tmprecords = new anywheresoftware.b4a.objects.collections.List();
_nfi = _trim(_findex.toLowerCase());
_tmprecords = __c.File.ReadList(_filepath,_filename);
_recordcount = _tmprecords.getSize();
_xpos1 = (int) (-1);
{
final int step7 = 1;
final int limit7 = (int) (_tmprecords.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
// Matches against the whole line, so text inside any field, the id or even across the separator
// can match.
_xpos1 = _at(BA.ObjectToString(_tmprecords.Get(_i)).toLowerCase(),_nfi);
if (_xpos1>-1) { 
_pointer = _i;
_updatepointers();
_getrecord();
return __c.True;
 };
 }
};
return __c.False;
 }else {
return __c.False;
 }
}
public String  _firstrecord() throws Exception{
anywheresoftware.b4a.objects.collections.List _tmprecords = null;
_tmprecords = new anywheresoftware.b4a.objects.collections.List();
if (_exist(_filepath+_filename)) { 
_tmprecords = __c.File.ReadList(_filepath,_filename);
_recordcount = _tmprecords.getSize();
if (_tmprecords.getSize()>0) { 
_pointer = (int) (0);
_updatepointers();
_getrecord();
if (_tmprecords.getSize()>1) { 
_meof = __c.False;
_mbof = __c.True;
 }else {
_meof = __c.True;
_mbof = __c.True;
 };
 };
 }else {
if (_mmess) { 
BA.NumberToString(1);};
 };
return "";
}
/**
 * Appends nRecords lines of random ten-letter lowercase values, one per user field, each with a
 * fresh id; the file is not sorted afterwards.
 */
public String  _generaterecords(String _nrecords) throws Exception{
int _i = 0;
int _j = 0;
anywheresoftware.b4a.objects.collections.List _tmprecords = null;
String _tmpnewrecord = "";
_i = 0;
_j = 0;
_tmprecords = new anywheresoftware.b4a.objects.collections.List();
_tmprecords.Initialize();
if (_exist(_filepath+_filename)) { 
_tmprecords = __c.File.ReadList(_filepath,_filename);
 };
_tmpnewrecord = "";
{
final int step5 = 1;
// The count is parsed as a double and truncated, so "3.9" gives 3 lines and "0" gives none.
final int limit5 = (int)(Double.parseDouble(_nrecords));
_i = (int) (1) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
{
final int step7 = 1;
final int limit7 = (int) (_activefields()-1);
_j = (int) (0) ;
for (;_j <= limit7 ;_j = _j + step7 ) {
_tmpnewrecord = _tmpnewrecord+_rndchrgen((int) (10),(int) (2))+_sc;
 }
};
_tmprecords.Add((Object)(_tmpnewrecord+BA.NumberToString(_getid())+_sc));
_tmpnewrecord = "";
 }
};
_recordcount = _tmprecords.getSize();
__c.File.WriteList(_filepath,_filename,_tmprecords);
_tmprecords.Clear();
return "";
}
/**
 * Returns the value of the named field, matched without regard to case.
 */
public String  _getfield(String _xfieldname) throws Exception{
int _i = 0;
int _xfield = -1;
{
final int step3 = 1;
final int limit3 = _activefields();
_i = (int) (0) ;
// Runs to the id slot inclusive, so "*Rec_ID" can be read as a field too.
for (;_i <= limit3 ;_i = _i + step3 ) {
if (_fieldn[_i].toLowerCase().equals(_xfieldname.toLowerCase())) {
_xfield = _i;
break;};
 }
};
if (_xfield>=0 && _xfield<=_activefields()) { 
return _field[_xfield];};
// When no name matches, an empty string is returned; the text built by _getstructure3 is not
// passed on.
_getstructure3(_xfieldname);
return "";
}
/**
 * Valid numbers are 0 to field count - 1, so the id field cannot be named here.
 */
public String  _getfieldname(int _nfield) throws Exception{
if (_nfield>-1 && _nfield<_activefields()) { 
return _dbworkarea[_workarea].WAField[_nfield];};
return "Invalid Field Number";
}
/**
 * Returns a new array of the user field names of the active work area, without *Rec_ID.
 */
public String[]  _getfieldnames() throws Exception{
String[] _r = null;
int _i = 0;
_r = new String[_n_of_f[_workarea]];
java.util.Arrays.fill(_r,0,_r.length,"");
{
final int step2 = 1;
final int limit2 = (int) (_n_of_f[_workarea]-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_r[_i] = _dbworkarea[_workarea].WAField[_i];
 }
};
return _r;
}
/**
 * Reads the last id, adds one and writes it back: if id.db holds 41 it becomes 42 and 42 is
 * returned. A missing file starts at 0, so the first id is 1; one counter serves every work area.
 */
public int  _getid() throws Exception{
int _id = 0;
_id = 0;
// the last used id is kept in id.db
if (__c.File.Exists(__c.File.getDirApp(),"id.db")==__c.False) { 
__c.File.WriteString(__c.File.getDirApp(),"id.db","0");
 };
_id = (int) (Double.parseDouble(__c.File.ReadString(__c.File.getDirApp(),"id.db"))+1);
__c.File.WriteString(__c.File.getDirApp(),"id.db",BA.NumberToString(_id));
return _id;
}
/**
 * Loads the line at _pointer into _field and hands it to the caller's GetFields_N sub; an
 * out-of-range pointer calls ClearFields_N instead.
 */
public String  _getrecord() throws Exception{
anywheresoftware.b4a.objects.collections.List _tmprecords = null;
String _newrecord = "";
int _i = 0;
String _xval = "";
String[] _s = null;
if (_exist(_filepath+_filename)) { 
_tmprecords = new anywheresoftware.b4a.objects.collections.List();
_tmprecords = __c.File.ReadList(_filepath,_filename);
_recordcount = _tmprecords.getSize();
// An empty file returns here without calling either sub.
if (_tmprecords.getSize()<1) { 
_tmprecords.Clear();
return "";
 };
if (_pointer>-1 && _pointer<=_recordcount-1) { 
_newrecord = "";
_newrecord = BA.ObjectToString(_tmprecords.Get(_pointer));
_i = 0;
_xval = "";
_s = new String[_n_of_f[_workarea]];
java.util.Arrays.fill(_s,"");
// The separator string is used as the split pattern.
_s = __c.Regex.Split(_sc,_newrecord);
{
final int step15 = 1;
final int limit15 = _n_of_f[_workarea];
_i = (int) (0) ;
// Fills slots 0 to the field count inclusive, so the id lands in the last slot; missing pieces of
// a short line become "".
for (;_i <= limit15 ;_i = _i + step15 ) {
if (_s.length-1>=_i) { 
_field[_i] = _s[_i];
if (_left(_fieldn[_i],(long) (1)).equals(">")) { 
_field[_i] = _field[_i].replace(BA.ObjectToString(__c.Chr(((int)245))),__c.CRLF);
 };
 }else {
_field[_i] = "";
 };
 }
};
_tmprecords.Clear();
// Saves the current pointer to dbps.db each time a record is loaded.
_updatepointers();
if (__c.SubExists(ba,_mymodule,"GetFields_"+BA.NumberToString(_workarea))==__c.True) { 
__c.CallSubNew(ba,_mymodule,"GetFields_"+BA.NumberToString(_workarea));
 };
return "";
};
 }else {
if (__c.SubExists(ba,_mymodule,"ClearFields_"+BA.NumberToString(_workarea))==__c.True) { 
__c.CallSubNew(ba,_mymodule,"ClearFields_"+BA.NumberToString(_workarea));
 };
 };
return "";
}
/**
 * Lists the active table's name, path and every field name numbered from 1, including *Rec_ID; for
 * fields Name and City the last line is "Field:3 - *Rec_ID".
 */
public String  _getstructure() throws Exception{
int _i = 0;
String _tmpstr = "";
_tmpstr = "";
_tmpstr = _tmpstr+"Name: "+_dbworkarea[_workarea].WAFileName+__c.CRLF;
_tmpstr = _tmpstr+"Path: "+_dbworkarea[_workarea].WAFilePath+__c.CRLF;
_i = 0;
{
final int step6 = 1;
final int limit6 = _n_of_f[_workarea];
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_tmpstr = _tmpstr+"Field:"+BA.NumberToString((_i+1))+" - ";
_tmpstr = _tmpstr+_dbworkarea[_workarea].WAField[_i]+__c.CRLF;
 }
};
return _tmpstr;
}
/**
 * Same listing for the given work area, whose parameter hides the _workarea field without changing
 * it.
 */
public String  _getstructure2(int _workarea) throws Exception{
int _i = 0;
String _tmpstr = "";
_tmpstr = "";
_tmpstr = _tmpstr+"Name: "+_dbworkarea[_workarea].WAFileName+__c.CRLF;
_tmpstr = _tmpstr+"Path: "+_dbworkarea[_workarea].WAFilePath+__c.CRLF;
_i = 0;
{
final int step6 = 1;
final int limit6 = _n_of_f[_workarea];
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_tmpstr = _tmpstr+"Field:"+BA.NumberToString((_i+1))+" - ";
_tmpstr = _tmpstr+_dbworkarea[_workarea].WAField[_i]+__c.CRLF;
 }
};
return _tmpstr;
}
/**
 * Builds a not-found message followed by the field list of the active work area.
 */
public String  _getstructure3(String _xfieldname) throws Exception{
int _i = 0;
String _tmpstr = "";
_tmpstr = "";
_tmpstr = _tmpstr+"ERROR: Field ["+_xfieldname+"] not found..."+__c.CRLF+__c.CRLF;
_i = 0;
{
final int step7 = 1;
final int limit7 = _activefields();
_i = (int) (0) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
_tmpstr = _tmpstr+"Field:"+BA.NumberToString((_i+1))+" - ";
_tmpstr = _tmpstr+_dbworkarea[_workarea].WAField[_i]+__c.CRLF;
 }
};
return _tmpstr;
}
/**
 * The condition is the string form of a boolean; only the string form of True selects yes.
 */
public String  _iif(String _condition,String _yes,String _no) throws Exception{
if ((_condition).equals(BA.ObjectToString(__c.True))) { 
return _yes;}
else {
return _no;}
}
/**
 * Must run before any other method: it resets all fields, stores the module that receives the
 * callbacks and sets the separator.
 */
public String  _initialize(BA _ba, Object _module) throws Exception{
innerInitialize(_ba);
_mmess = __c.True;
_meof = __c.True;
_mbof = __c.True;
_usectoast = __c.False;
_mymodule = _module;
_filename = "";
_workarea = (int) (0);
// -1 for both means no file has been read and no record is current.
_recordcount = (int) (-1);
_pointer = (int) (-1);
// Chr(255) separates the fields of a record
_sc = BA.ObjectToString(__c.Chr(((int)255)));
_filelist.Initialize();
_filepath = "";
return "";
}
/**
 * Moves to the last line and sets the flags; a single-line file sets both BOF and EOF.
 */
public String  _lastrecord() throws Exception{
anywheresoftware.b4a.objects.collections.List _tmprecords = null;
_tmprecords = new anywheresoftware.b4a.objects.collections.List();
if (_exist(_filepath+_filename)) { 
_tmprecords = __c.File.ReadList(_filepath,_filename);
_recordcount = _tmprecords.getSize();
if (_tmprecords.getSize()>0) { 
_pointer = (int) (_tmprecords.getSize()-1);
_updatepointers();
_getrecord();
if (_tmprecords.getSize()>1) { 
_meof = __c.True;
_mbof = __c.False;
 }else {
_meof = __c.True;
_mbof = __c.True;
 };
 };
 }else {
if (_mmess) { 
BA.NumberToString(1);};
 };
return "";
}
/**
 * Clamps the length to the string, so left("abc", 5) gives "abc".
 */
public String  _left(String _buffer,long _lengh) throws Exception{
if (_lengh>_buffer.length()) { 
_lengh = _buffer.length();};
return _buffer.substring((int) (0),(int) (_lengh));
}
public int  _len(String _text) throws Exception{
return _text.length();
}
/**
 * Joins the chosen fields of each line with " - " and the lines with the separator; for fields
 * {"City", "Name"} and a line Ann, Rome it yields "Rome - Ann".
 */
public String  _listrecords(String _xseparator,String[] _fields) throws Exception{
anywheresoftware.b4a.objects.collections.List _tmprecords = null;
int _i = 0;
String[] _myreply = null;
String[] _s = null;
int _k = 0;
int _j = 0;
if (_exist(_filepath+_filename)) { 
_tmprecords = new anywheresoftware.b4a.objects.collections.List();
_i = 0;
_tmprecords = __c.File.ReadList(_filepath,_filename);
_recordcount = _tmprecords.getSize();
_myreply = new String[_tmprecords.getSize()];
java.util.Arrays.fill(_myreply,0,_myreply.length,"");
{
final int step6 = 1;
final int limit6 = (int) (_tmprecords.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_s = new String[(int) (0)];
java.util.Arrays.fill(_s,"");
_s = __c.Regex.Split(_sc,BA.ObjectToString(_tmprecords.Get(_i)));
{
final int step8 = 1;
final int limit8 = (int) (_fields.length-1);
_k = (int) (0) ;
for (;_k <= limit8 ;_k = _k + step8 ) {
{
final int step9 = 1;
final int limit9 = (int) (_s.length-1);
_j = (int) (0) ;
for (;_j <= limit9 ;_j = _j + step9 ) {
// Output order follows the requested names, not the file's field order.
if (_fields[_k].toLowerCase().equals(_fieldn[_j].toLowerCase())) {
_myreply[_i] = _myreply[_i]+_trim(_s[_j])+" - ";
 };
 }
};
 }
};
// Strips the final " - " added after the last value.
if (_myreply[_i].length()>2) { 
_myreply[_i] = _left(_myreply[_i],_len(_myreply[_i])-3);};
 }
};
_tmprecords.Clear();
// Listing ends by loading the first record, so the current position is lost.
_pointer = (int) (0);
_getrecord();
return String.join(_xseparator,_myreply);
};
return "";
}
/**
 * Removes leading spaces only; tabs and other whitespace stay.
 */
public String  _ltrim(String _text) throws Exception{
while ((_left(_text,(long) (1))).equals(" ")) {
_text = _right(_text,_len(_text)-1);
 }
;
return _text;
}
/**
 * Start is 1-based: mid("abcdef", 2, 3) gives "bcd".
 */
public String  _mid(String _text,int _start,int _len) throws Exception{
return _text.substring((int) (_start-1),(int) (_start+_len-1));
}
/**
 * Moves one line forward; at the last line it only sets EOF and shows a message.
 */
public String  _nextrecord() throws Exception{
anywheresoftware.b4a.objects.collections.List _tmprecords = null;
_tmprecords = new anywheresoftware.b4a.objects.collections.List();
if (_exist(_filepath+_filename)) { 
_tmprecords = __c.File.ReadList(_filepath,_filename);
_recordcount = _tmprecords.getSize();
if (_pointer<_tmprecords.getSize()-1) { 
// Moving forward clears BOF but leaves EOF as it was.
_mbof = __c.False;
_pointer = (int) (_pointer+1);
_updatepointers();
_getrecord();
 }else {
_meof = __c.True;
if (_mmess) { 
_toastmessageshowdb("No More Records, End Of File",__c.False);};
 };
 }else {
if (_mmess) { 
BA.NumberToString(1);};
 };
return "";
}
public String  _previousrecord() throws Exception{
anywheresoftware.b4a.objects.collections.List _tmprecords = null;
_tmprecords = new anywheresoftware.b4a.objects.collections.List();
if (_exist(_filepath+_filename)) { 
_tmprecords = __c.File.ReadList(_filepath,_filename);
_recordcount = _tmprecords.getSize();
if (_pointer>0) { 
_meof = __c.False;
_pointer = (int) (_pointer-1);
_updatepointers();
_getrecord();
 }else {
_mbof = __c.True;
if (_mmess) { 
_toastmessageshowdb("No More Records, Beginning Of File",__c.False);};
 };
 }else {
if (_mmess) { 
BA.NumberToString(1);};
 };
return "";
}
/**
 * Builds one text line per record from the chosen fields, in the same way as _listrecords, but
 * returns them as a list; a missing file gives null.
 */
public anywheresoftware.b4a.objects.collections.List  _pulllist(String[] _fields,String _filtertext) throws Exception{
anywheresoftware.b4a.objects.collections.List _tmprecords = null;
String _tmswap = "";
int _i = 0;
anywheresoftware.b4a.objects.collections.List _tmpreplylist;
String[] _s = null;
int _k = 0;
int _j = 0;
if (_exist(_filepath+_filename)) { 
_tmprecords = new anywheresoftware.b4a.objects.collections.List();
_tmswap = "";
_i = 0;
_tmprecords = __c.File.ReadList(_filepath,_filename);
_recordcount = _tmprecords.getSize();
_tmpreplylist = new anywheresoftware.b4a.objects.collections.List();
_tmpreplylist.Initialize();
{
final int step6 = 1;
final int limit6 = (int) (_tmprecords.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_s = new String[(int) (0)];
java.util.Arrays.fill(_s,"");
_s = __c.Regex.Split(_sc,BA.ObjectToString(_tmprecords.Get(_i)));
_tmswap = "";
{
final int step9 = 1;
final int limit9 = (int) (_fields.length-1);
_k = (int) (0) ;
for (;_k <= limit9 ;_k = _k + step9 ) {
{
final int step10 = 1;
final int limit10 = (int) (_s.length-1);
_j = (int) (0) ;
for (;_j <= limit10 ;_j = _j + step10 ) {
if (_fields[_k].toLowerCase().equals(_fieldn[_j].toLowerCase())) {
_tmswap = _tmswap+_trim(_s[_j])+" - ";
 };
 }
};
 }
};
// a non-empty filterText keeps only the lines whose joined fields contain it
if (_empty(_filtertext)==__c.False && _at(_tmswap.toLowerCase(),_filtertext.toLowerCase())<0) { 
_tmswap = "";
 };
// Lines with no matched value, or dropped by the filter, are left out of the list.
if (_tmswap.length()>2) { 
_tmpreplylist.Add((Object)(_left(_tmswap,_len(_tmswap)-3)));
 };
 }
};
return _tmpreplylist;
 }else {
return null;
 }
}
/**
 * Stores a value in the named field, ignoring case; an unknown name changes nothing.
 */
public String  _putfield(String _xfieldname,String _xfieldvalue) throws Exception{
int _i = 0;
int _xfield = -1;
{
final int step3 = 1;
final int limit3 = _activefields();
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
if (_fieldn[_i].toLowerCase().equals(_xfieldname.toLowerCase())) {
_xfield = _i;
break;};
 }
};
if (_xfield>=0 && _xfield<=_activefields()) { 
_field[_xfield] = _xfieldvalue;
return "";};
_getstructure3(_xfieldname);
return "";
}
public int  _record_count() throws Exception{
return _recordcount;
}
/**
 * One-based, so pointer -1 reads "0".
 */
public String  _record_pointer() throws Exception{
return BA.NumberToString((_pointer+1));
}
/**
 * Renames or moves a file through java.io.File.renameTo, called by reflection, and returns its
 * result.
 */
public boolean  _renamefile(String _oldpath,String _newpath) throws Exception{
Reflection _reflection = null;
Object _target = null;
_reflection = new Reflection();
_target = new Object();
_target = _reflection.CreateObject2("java.io.File",new Object[]{_newpath},new String[]{"java.lang.String"});
_reflection.Target = _reflection.CreateObject2("java.io.File",new Object[]{_oldpath},new String[]{"java.lang.String"});
return BA.ObjectToBoolean(_reflection.RunMethod4("renameTo",new Object[]{_target},new String[]{"java.io.File"}));
}
/**
 * Loads the ten saved pointers from dbps.db into the work areas and makes the active area's
 * pointer current.
 */
public String  _resetpointers() throws Exception{
anywheresoftware.b4a.objects.collections.List _tmplist = null;
int _i = 0;
_tmplist = new anywheresoftware.b4a.objects.collections.List();
// dbps.db holds the saved record pointer of each work area
if (_exist(__c.File.getDirApp()+"/dbps.db")) { 
_tmplist = __c.File.ReadList(__c.File.getDirApp(),"dbps.db");
_i = 0;
{
final int step5 = 1;
final int limit5 = (int) (9);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
// Expects dbps.db to hold at least ten entries, as _updatepointers writes.
_dbworkarea[_i].WAPointer = (int) (BA.ObjectToNumber(_tmplist.Get(_i)));
 }
};
_tmplist.Clear();
 };
_pointer = _dbworkarea[_workarea].WAPointer;
return "";
}
/**
 * Clamps the length to the string, so right("abc", 5) gives "abc".
 */
public String  _right(String _buffer,long _lengh) throws Exception{
if (_lengh>_buffer.length()) { 
_lengh = _buffer.length();
 };
return _buffer.substring((int) (_buffer.length()-_lengh));
}
/**
 * Returns len random letters: caseType 0 draws from 'A' to 'z', 1 from uppercase only and any
 * other value from lowercase only.
 */
public String  _rndchrgen(int _len,int _casetype) throws Exception{
String _chr = "";
int _ufrom = 0;
int _uuntil = 0;
int _i = 0;
int _ucase = 0;
_chr = "";
if (_casetype==0) { 
_ufrom = (int) (65);
_uuntil = (int) (122);
 }else if (_casetype==1) { 
_ufrom = (int) (65);
_uuntil = (int) (90);
 }else {
_ufrom = (int) (97);
_uuntil = (int) (122);
 };
{
final int step9 = 1;
final int limit9 = _len;
_i = (int) (1) ;
for (;_i <= limit9 ;_i = _i + step9 ) {
// The while loop fills the whole string on the first outer pass, so later passes add nothing.
while (_len(_chr)<_len) {
_ucase = __c.Rnd(_ufrom,_uuntil);
// skip the characters between 'Z' and 'a'
if (_ucase>=91 && _ucase<=96) { 
continue;
 };
_chr = _chr+BA.ObjectToString(__c.Chr(_ucase));
 }
;
 }
};
return _chr;
}
/**
 * Removes trailing spaces only.
 */
public String  _rtrim(String _text) throws Exception{
while ((_right(_text,(long) (1))).equals(" ")) {
_text = _left(_text,_len(_text)-1);
 }
;
return _text;
}
/**
 * True when endDate's day of the year falls from startDate's day to nDays later; with day 100 and
 * 7 days, days 100 to 107 match. The years take no part.
 */
public boolean  _searchdate(String _sdate,String _edate,int _ndays) throws Exception{
long _dn = 0L;
long _days1 = 0L;
if (_validdate(_sdate) && _validdate(_edate)) { 
_dn = (long) (__c.DateTime.GetDayOfYear(__c.DateTime.DateParse(_edate)));
_days1 = (long) (__c.DateTime.GetDayOfYear(__c.DateTime.DateParse(_sdate)));
if (_dn>=_days1 && _dn<=_days1+_ndays) { 
return __c.True;
 }else {
return __c.False;
 }
 }else {
return __c.False;
 }
}
/**
 * Makes a defined work area current; a number outside 0 to 9, or an area with no file name, leaves
 * everything as it was.
 */
public String  _selectworkarea(int _nworkarea) throws Exception{
int _i = 0;
int _nfields = 0;
if (_nworkarea>=0 && _nworkarea<=9) { 
if (_len(_trim(_dbworkarea[_nworkarea].WAFileName))<1) { 
return "";
 };
_workarea = _nworkarea;
_nfields = _n_of_f[_nworkarea];
// One extra slot in each array holds the id field.
_field = new String[(int) (_nfields+1)];
java.util.Arrays.fill(_field,"");
_fieldn = new String[(int) (_nfields+1)];
java.util.Arrays.fill(_fieldn,"");
{
final int step8 = 1;
final int limit8 = _n_of_f[_workarea];
_i = (int) (0) ;
for (;_i <= limit8 ;_i = _i + step8 ) {
_field[_i] = "";
_fieldn[_i] = _dbworkarea[_workarea].WAField[_i];
 }
};
_filename = _dbworkarea[_workarea].WAFileName;
_filepath = _dbworkarea[_workarea].WAFilePath;
// Refreshes the record count and pointer from the file without loading a record.
_dbwaupdate();
 };
return "";
}
/**
 * Changes only _pointer; the record is not loaded and the pointer is not saved.
 */
public String  _set_pointer(int _x) throws Exception{
if (_x>-1 && _x<_recordcount) { 
_pointer = _x;
 }else {
_toastmessageshowdb("Invalid Pointer Passed",__c.False);
 };
return "";
}
public String  _setmessages(boolean _messages) throws Exception{
_mmess = _messages;
return "";
}
/**
 * Zero or a negative count gives "".
 */
public String  _space(int _spaces) throws Exception{
String _space = "";
_space = "";
while (_len(_space)<_spaces) {
_space = _space+" ";
 }
;
return _space;
}
/**
 * Replaces the first occurrence of searchFor: stuff("abcdef", "X", "cd") gives "abXef".
 */
public String  _stuff(String _text,String _instructions,String _searchfor) throws Exception{
return _left(_text,_at(_text,_searchfor))+_instructions+_right(_text,_len(_text)-_at(_text,_searchfor)-_len(_searchfor));
}
/**
 * Inserts text after startFrom characters: stuff2("abcd", "X", 2) gives "abXcd".
 */
public String  _stuff2(String _text,String _instructions,int _startfrom) throws Exception{
return _left(_text,_startfrom)+_instructions+_right(_text,_len(_text)-_startfrom);
}
/**
 * Shows a message only when _usectoast is true and the caller's module has a dbToastMessage sub.
 */
public String  _toastmessageshowdb(String _amessage,boolean _longortoast) throws Exception{
if (_usectoast) { 
if (__c.SubExists(ba,_mymodule,"dbToastMessage")) { 
// the last argument is the display duration
if (_longortoast) { 
__c.CallSubNew3(ba,_mymodule,"dbToastMessage",(Object)(_amessage),(Object)(5));
}else {
__c.CallSubNew3(ba,_mymodule,"dbToastMessage",(Object)(_amessage),(Object)(3));
 };
 };
 };
return "";
}
public String  _trim(String _text) throws Exception{
return _text.trim();
}
/**
 * Copies _pointer and _recordcount into the active work area and saves the pointer into slot
 * _workarea of dbps.db.
 */
public String  _updatepointers() throws Exception{
anywheresoftware.b4a.objects.collections.List _xtmplist = null;
int _i = 0;
_dbworkarea[_workarea].WARecordCount = _recordcount;
_dbworkarea[_workarea].WAPointer = _pointer;
_xtmplist = new anywheresoftware.b4a.objects.collections.List();
_xtmplist.Initialize();
// A missing file starts as ten zeros, one per work area.
if (_exist(__c.File.getDirApp()+"/dbps.db")==__c.False) { 
{
final int step4 = 1;
final int limit4 = (int) (9);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_xtmplist.Add((Object)(0));
 }
};
 }else {
_xtmplist = __c.File.ReadList(__c.File.getDirApp(),"dbps.db");
 };
_xtmplist.Set(_workarea,(Object)(_dbworkarea[_workarea].WAPointer));
__c.File.WriteList(__c.File.getDirApp(),"dbps.db",_xtmplist);
_xtmplist.Clear();
return "";
}
/**
 * Rewrites the line at _pointer from _field, sorts the file and finds the rewritten line again.
 */
public String  _updaterecord() throws Exception{
anywheresoftware.b4a.objects.collections.List _tmprecords = null;
int _i = 0;
String _tmpnewrecord = "";
if (_exist(_filepath+_filename)) { 
if (__c.SubExists(ba,_mymodule,"PutFields_"+BA.NumberToString(_workarea))==__c.True) { 
__c.CallSubNew(ba,_mymodule,"PutFields_"+BA.NumberToString(_workarea));
 };
_tmprecords = new anywheresoftware.b4a.objects.collections.List();
_tmprecords.Initialize();
_tmprecords = __c.File.ReadList(_filepath,_filename);
if (_tmprecords.getSize()<1) { 
_tmprecords.Clear();
return "";
 };
_tmpnewrecord = "";
_i = 0;
{
final int step6 = 1;
final int limit6 = _activefields();
_i = (int) (0) ;
// Runs to the id slot inclusive, so the id loaded by _getrecord is written back unchanged.
for (;_i <= limit6 ;_i = _i + step6 ) {
if (_left(_fieldn[_i],(long) (1)).equals(">")) { 
_field[_i] = _field[_i].replace(__c.CRLF,BA.ObjectToString(__c.Chr(((int)245))));
 };
_tmpnewrecord = _tmpnewrecord+_field[_i]+_sc;
 }
};
_tmprecords.Set(_pointer,(Object)(_tmpnewrecord));
// After sorting, the search below sets _pointer to wherever the changed line moved.
_tmprecords.SortCaseInsensitive(__c.True);
_recordcount = _tmprecords.getSize();
__c.File.WriteList(_filepath,_filename,_tmprecords);
_tmprecords.Clear();
_findrecord(_trim(_tmpnewrecord));
 }else {
if (_mmess) { 
BA.NumberToString(1);};
 };
return "";
}
/**
 * Drops trailing characters that are not numbers before parsing: "12kg" gives 12, "abc" gives 0; a
 * decimal part is truncated.
 */
public long  _val(String _data) throws Exception{
while (__c.IsNumber(_right(_data,(long) (1)))==__c.False && _len(_data)>0) {
_data = _left(_data,_len(_data)-1);
 }
;
if (_len(_data)>0) { 
return (long) (Double.parseDouble(_data));}
else {
return (long) (0);}
}
/**
 * True when the text parses with the current date format; a failure is stored as the last
 * exception and gives false.
 */
public boolean  _validdate(String _accdate) throws Exception{
boolean _res = false;
_res = __c.True;
try {
BA.NumberToString(__c.DateTime.DateParse(_accdate));
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
_res = __c.False;
 };
return _res;
}
/**
 * Records the sender and reports every sub name as not found.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
ba.sender = sender;
return BA.SubDelegator.SubNotFound;
}
}
