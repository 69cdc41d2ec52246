/*
 * A plain record of one download, which DownloadManager reads and writes whole with Gson. The
 * getters only return the public fields, and toString leaves out the creation time.
 */
package downloads;

/** A downloaded file: its download id, the URL it came from, where it is stored and when it was made. */
public class DownloadItem {
    public int id;
    public String url;
    public String file;
    /**
     * The key DownloadSortKey uses to order downloads.
     */
    public long created;

    public int getId() {
        return this.id;
    }

    public String getUrl() {
        return this.url;
    }

    public String getFile() {
        return this.file;
    }

    public long getCreated() {
        return this.created;
    }

    @Override
    public String toString() {
        return "DownloadItem(" + id + ", " + url + ", " + file + ")";
    }
}
