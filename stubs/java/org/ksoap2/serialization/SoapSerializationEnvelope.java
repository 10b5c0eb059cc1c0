// Stand-in for ksoap2's SoapSerializationEnvelope: writes the SOAP 1.1 request and reads the reply.
package org.ksoap2.serialization;

import android.util.Xml;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class SoapSerializationEnvelope extends SoapEnvelope {
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    /** The first property of the reply, or null when there is none. */
    public Object getResponse() throws IOException {
        // Only the first property is returned here, even when the reply has several; ksoap2
        // returns a vector of all of them in that case, and throws the SoapFault when bodyIn is
        // one.
        SoapObject body = (SoapObject) bodyIn;
        return body == null || body.getPropertyCount() == 0 ? null : body.getProperty(0);
    }

    public String toXml() {
        SoapObject request = (SoapObject) bodyOut;
        StringBuilder sb = new StringBuilder("<v:Envelope xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\""
                + " xmlns:d=\"http://www.w3.org/2001/XMLSchema\" xmlns:c=\"http://schemas.xmlsoap.org/soap/encoding/\""
                + " xmlns:v=\"http://schemas.xmlsoap.org/soap/envelope/\"><v:Header /><v:Body>");
        sb.append('<').append(request.getName()).append(" xmlns=\"").append(request.getNamespace()).append("\">");
        for (Map.Entry<String, Object> e : request.properties()) {
            Object v = e.getValue();
            if (v == null) {
                sb.append('<').append(e.getKey()).append(" i:null=\"true\" />");
            } else {
                String type = v instanceof Integer ? "d:int" : "d:string";
                sb.append('<').append(e.getKey()).append(" i:type=\"").append(type).append("\">")
                        .append(escape(v.toString())).append("</").append(e.getKey()).append('>');
            }
        }
        sb.append("</").append(request.getName()).append("></v:Body></v:Envelope>");
        return sb.toString();
    }

    /** Reads the reply: bodyIn becomes the Body's first element, its children the properties. */
    public void parse(InputStream in) throws IOException, XmlPullParserException {
        XmlPullParser p = Xml.newPullParser();
        p.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        p.setInput(in, "UTF-8");
        while (p.next() != XmlPullParser.END_DOCUMENT) {
            if (p.getEventType() == XmlPullParser.START_TAG && "Body".equals(p.getName())) {
                p.nextTag();
                if ("Fault".equals(p.getName())) {
                    throw new IOException("SOAP Fault");
                }
                SoapObject result = new SoapObject(p.getNamespace(), p.getName());
                while (p.nextTag() == XmlPullParser.START_TAG) {
                    String name = p.getName();
                    // Property values stay the plain strings that nextText gives, where ksoap2
                    // would hold SoapPrimitive objects.
                    result.addProperty(name, p.nextText());
                }
                bodyIn = result;
                return;
            }
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
