/*
 * Holds either a stored contact row or a coded message, told apart by kind, and turns the message
 * form into an ErrorRecord, a JSON object or text. The message form keeps its cause as another
 * ContactRecord in image, so toJson nests causes recursively while toResult copies only one level.
 */
package app.handlers;

import org.json.JSONException;
import org.json.JSONObject;

import errors.ErrorRecord;

public class ContactRecord {
    public int id;
    public String name;
    public String number;
    /**
     * A String in kind 0, and a ContactRecord or null in kind 1; toResult and toJson cast it to
     * ContactRecord, so they throw ClassCastException on a kind 0 record that has an image.
     */
    public Object image;
    // 0: contact row with an image string, 1: coded message with an optional cause record in image
    public int kind = 0;

    public ContactRecord(int id, String name, String number, ContactRecord image) {
        this.id = id;
        this.name = name;
        this.number = number;
        this.image = image;
        this.kind = 1;
    }

    public ContactRecord(String name, String number, String image){
        this.name = name;
        this.number = number;
        this.image = image;
    }

    public ContactRecord(){}

    public final ErrorRecord toResult() {
        ErrorRecord cause = image == null ? null : new ErrorRecord(((ContactRecord) image).id, ((ContactRecord) image).name, ((ContactRecord) image).number, null, null);
        return new ErrorRecord(id, name, number, cause, null);
    }

    public ContactRecord(int id, String name, String number){
        this(id, name, number, null);
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("Code", id);
        json.put("Message", name);
        json.put("Domain", number);
        // A missing cause is stored as the text "null", not JSON null, so a two-level chain prints
        // Cause as an object whose own Cause is "null".
        Object causeDescr = image == null ? "null" : ((ContactRecord) image).toJson();
        json.put("Cause", causeDescr);
        return json;
    }

    @Override
    public String toString(){
        switch (kind){
            case 0:
                return "ID : " + id + " " + name + " " + number + " " + (String) image + " ";
            default:
                try {
                    return toJson().toString(2);
                } catch (JSONException e) {
                    return "Error forming toString output.";
                }
        }
    }
}
