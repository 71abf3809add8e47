// Stand-in for the B4J runtime class of this name: the keywords, File, DateTime and Regex.
// Every member is static, since the class reaches them through a field that is never assigned.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final String CRLF = "\n";
    public static final FileKeywords File = new FileKeywords();
    public static final DateTimeKeywords DateTime = new DateTimeKeywords();
    public static final RegexKeywords Regex = new RegexKeywords();
    private static final Random random = new Random();

    public static char Chr(int code) {
        return (char) code;
    }

    /** A random number from min up to, not including, max. */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static boolean IsNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The module's public method that stands for the sub: "_" and the sub's name in lower case. */
    private static Method sub(Object module, String sub) {
        for (Method m : module.getClass().getMethods()) {
            if (m.getName().equals("_" + sub.toLowerCase())) return m;
        }
        return null;
    }

    public static boolean SubExists(BA ba, Object module, String sub) {
        return sub(module, sub) != null;
    }

    public static Object CallSubNew(BA ba, Object module, String sub) throws Exception {
        return sub(module, sub).invoke(module);
    }

    public static Object CallSubNew3(BA ba, Object module, String sub, Object arg1, Object arg2) throws Exception {
        return sub(module, sub).invoke(module, arg1, arg2);
    }

    public static class FileKeywords {
        /** An empty dir means that name is the whole path. */
        private static java.io.File file(String dir, String name) {
            return dir.isEmpty() ? new java.io.File(name) : new java.io.File(dir, name);
        }

        public String getDirApp() {
            return System.getProperty("user.dir");
        }

        public boolean Exists(String dir, String name) {
            return file(dir, name).exists();
        }

        public boolean IsDirectory(String dir, String name) {
            return file(dir, name).isDirectory();
        }

        public void MakeDir(String parent, String dir) {
            file(parent, dir).mkdirs();
        }

        public List ListFiles(String dir) {
            List list = new List();
            list.Initialize();
            for (String name : new java.io.File(dir).list()) list.Add(name);
            return list;
        }

        public void Copy(String dir1, String name1, String dir2, String name2) throws Exception {
            Files.copy(file(dir1, name1).toPath(), file(dir2, name2).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }

        public String ReadString(String dir, String name) throws Exception {
            return Files.readString(file(dir, name).toPath());
        }

        public void WriteString(String dir, String name, String text) throws Exception {
            Files.writeString(file(dir, name).toPath(), text);
        }

        /** One item a line. */
        public List ReadList(String dir, String name) throws Exception {
            List list = new List();
            list.Initialize();
            for (String line : Files.readAllLines(file(dir, name).toPath())) list.Add(line);
            return list;
        }

        public void WriteList(String dir, String name, List list) throws Exception {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < list.getSize(); i++) sb.append(list.Get(i)).append('\n');
            WriteString(dir, name, sb.toString());
        }
    }

    /** Dates as ticks (milliseconds), written and parsed under the date format MM/dd/yyyy. */
    public static class DateTimeKeywords {
        public final long TicksPerDay = 86400000L;

        private static SimpleDateFormat format() {
            SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy");
            format.setLenient(false);
            return format;
        }

        private static Calendar calendar(long ticks) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(ticks);
            return c;
        }

        public long getNow() {
            return System.currentTimeMillis();
        }

        public String Date(long ticks) {
            return format().format(new java.util.Date(ticks));
        }

        public long DateParse(String date) throws Exception {
            return format().parse(date).getTime();
        }

        public long Add(long ticks, int years, int months, int days) {
            Calendar c = calendar(ticks);
            c.add(Calendar.YEAR, years);
            c.add(Calendar.MONTH, months);
            c.add(Calendar.DAY_OF_MONTH, days);
            return c.getTimeInMillis();
        }

        public int GetDayOfYear(long ticks) {
            return calendar(ticks).get(Calendar.DAY_OF_YEAR);
        }
    }

    public static class RegexKeywords {
        /** As Java's split, which drops trailing empty strings. */
        public String[] Split(String pattern, String text) {
            return text.split(pattern);
        }
    }
}
