package b4j.example;

import anywheresoftware.b4a.BA;

/**
 * The example: a main module that owns a jdatabase, as a B4J program's module does. The first
 * argument is the table's folder; each further argument, "Name,City", is added as a record.
 */
public class main {
public static void main(String[] args) throws Exception {
new main()._appstart(args);
}

/**
 * Stays null; Common's members are static, so __c.File and __c.True need no instance.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public BA ba = new anywheresoftware.b4a.StandardBA("b4j.example", "b4j.example.main", null);
public b4j.example.jdatabase _db = null;
public String _pending = "";

public String  _appstart(String[] _args) throws Exception{
int _i = 0;
// With no arguments, args[0] throws before any table is made.
__c.File.MakeDir("",_args[0]);
_db = new b4j.example.jdatabase();
_db._initialize(ba,this);
_db._usectoast = __c.True;
_db._createdatabase((int) (0),"people.db",_args[0],new String[]{"Name","City"});
for (_i = 1;_i < _args.length;_i++) {
// Set before each addRecord, which takes it through PutFields_0.
_pending = _args[_i];
_db._addrecord();
}
if (_db._exist(_db._filepath_()+_db._filename_())==__c.False) { 
// no table file: getRecord calls ClearFields_0
_db._getrecord();
return "";
};
System.out.println("All records:");
_db._firstrecord();
// Each move calls back GetFields_0, which prints the record.
while (_db._eof()==__c.False) {
_db._nextrecord();
}
System.out.println("Name - City:");
anywheresoftware.b4a.objects.collections.List _lines = _db._pulllist(new String[]{"Name","City"},"");
for (_i = 0;_i < _lines.getSize();_i++) {
System.out.println(BA.ObjectToString(_lines.Get(_i)));
}
return "";
}
/** Copies the pending "Name,City" argument into the fields before addRecord builds the line. */
public String  _putfields_0() throws Exception{
// Limit 2 keeps later commas in City: "Ann,Paris,FR" gives Ann and "Paris,FR"; with no comma City
// is empty.
String[] _parts = _pending.split(",",2);
_db._putfield("Name",_parts[0]);
_db._putfield("City",_parts.length>1 ? _parts[1] : "");
return "";
}
public String  _getfields_0() throws Exception{
System.out.println(_db._getfield("Name")+", "+_db._getfield("City")+" (id "+_db._getfield("*Rec_ID")+")");
return "";
}
public String  _clearfields_0() throws Exception{
System.out.println("There is no table file: "+_db._filepath_()+_db._filename_());
return "";
}
public String  _dbtoastmessage(String _message,int _seconds) throws Exception{
System.out.println("["+_message+"]");
return "";
}
}
